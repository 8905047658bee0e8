/*
 * Three certificate uses, each holding a fixed string code that getCode returns.
 */
package app.certtype;

/**
 * 인증서 사용 구분
 */
public enum AuthActionType {
    LOGIN("CCTC01"),
    SIGN_UP("CCTC02"),
    USER_AUTH("CCTC03");

    private final String code;

    AuthActionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
