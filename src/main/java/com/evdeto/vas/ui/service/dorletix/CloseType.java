package com.evdeto.vas.ui.service.dorletix;

/**
 * Decides how buildCloseItems lists each service to close.
 */
public enum CloseType {
    MANUAL_CLOSE,                   // 직접 해지해야 하는 서비스
    AUTO_CLOSE_SINGLE,              // 자동 해지되는 단일 서비스
    AUTO_CLOSE_PACKAGE              // 자동 해지되는 패키지 서비스
}
