package com.ixrivel.model.api.response;

public class UploadFileResponse {
}
