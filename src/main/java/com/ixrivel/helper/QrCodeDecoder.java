package com.ixrivel.helper;

public class QrCodeDecoder {
}
