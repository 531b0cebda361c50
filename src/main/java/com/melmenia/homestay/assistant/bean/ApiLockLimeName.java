/*
 * Subclass of ApiLockBase with its type parameter fixed to LimeName.
 */
package com.melmenia.homestay.assistant.bean;

import com.melmenia.homestay.lykj_library.http.ApiLockBase;

public class ApiLockLimeName extends ApiLockBase<LimeName> {
}
