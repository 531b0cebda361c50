/*
 * Response type for the version check; the generic parameter tells ApiBase to parse the payload
 * into VersionData. The class adds no fields of its own, and VersionData exposes only getters.
 */
package com.melmenia.homestay.assistant.api;

import com.melmenia.homestay.lykj_library.http.ApiBase;

/**
 * 版本检查的返回：最新版本号、版本名、更新说明、是否强制更新、下载地址。
 */
public class ApiVersion extends ApiBase<ApiVersion.VersionData> {

    public static class VersionData {
        private int appVersion;//版本号，与 versionCode 比较
        private String appVersionName;
        private String content;//更新说明
        private boolean update;//是否强制更新
        private String downUrl;//安装包下载地址

        public int getAppVersion() {
            return appVersion;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getContent() {
            return content;
        }

        public boolean isUpdate() {
            return update;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
