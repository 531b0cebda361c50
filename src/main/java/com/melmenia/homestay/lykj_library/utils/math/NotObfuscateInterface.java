/*
 * An empty interface that declares no members, so implementing it adds nothing.
 */
package com.melmenia.homestay.lykj_library.utils.math;

public interface NotObfuscateInterface {

}
