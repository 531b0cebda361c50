/*
 * Names ApiLockBase with its payload fixed to a list of LockBean.
 */
package com.melmenia.homestay.lykj_library.bean;

import com.melmenia.homestay.lykj_library.http.ApiLockBase;

import java.util.List;

public class ApiLockDeviceList extends ApiLockBase<List<LockBean>> {
}
