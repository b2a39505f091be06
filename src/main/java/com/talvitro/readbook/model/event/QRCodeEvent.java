package com.talvitro.readbook.model.event;

/**
 * A scanned QR code. type 0: URL query string, 2: coupon, 3: card binding, else JSON text.
 */
public class QRCodeEvent {

    private int type;
    private String qrResult;

    public QRCodeEvent(int type, String qrResult) {
        this.type = type;
        this.qrResult = qrResult;
    }

    public int getType() {
        return type;
    }

    public String getQrResult() {
        return qrResult;
    }
}
