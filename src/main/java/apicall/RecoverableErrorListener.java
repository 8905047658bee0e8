package apicall;

// 회복 가능한 오류 리스너
public interface RecoverableErrorListener extends ErrorListener {

    // 로그인 세션 재시작 요청
    void onSessionRestart();
}
