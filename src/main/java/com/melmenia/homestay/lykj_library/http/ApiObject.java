/*
 * Binds ApiBase's type parameter to Object, for responses whose payload has no fixed type.
 */
package com.melmenia.homestay.lykj_library.http;

public class ApiObject extends ApiBase<Object>{
}
