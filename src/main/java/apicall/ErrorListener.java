package apicall;

// API 통신 오류 리스너
public interface ErrorListener {

    // 서버 오류 처리
    void onServerError(int responseCode);

    // 네트워크 연결 실패 처리
    void onNetworkError();

    // Timeout 처리
    void onTimeOut();

    // 나머지 오류들의 처리
    void onError(Throwable errorThrowable);

    // 업데이트 필수
    void onUpdateRequired();
}
