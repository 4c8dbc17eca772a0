/*
 * Holds the server's answer to a file upload: the stored file's id, status, URL and file type,
 * plus the uploading User and the creation time as text. A toString prints all six fields on one
 * line.
 */
package com.ixrivel.model.api;

public class UploadFileResponse {

    private int id;
    private int status;
    private String url;
    private int file_type;
    private User created_by;
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public int getFile_type() {
        return file_type;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UploadFileResponse{" +
                "id=" + id +
                ", status=" + status +
                ", url='" + url + '\'' +
                ", file_type=" + file_type +
                ", created_by=" + created_by +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
