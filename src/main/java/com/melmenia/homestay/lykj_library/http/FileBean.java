/*
 * Upload entry for Http.postFiles: the file at filePath becomes a multipart part whose field name
 * is fileName and whose filename is the file's own name.
 */
package com.melmenia.homestay.lykj_library.http;

/**
 * 上传的一个文件：fileName 是表单字段名，filePath 是本地文件路径。
 */
public class FileBean {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
