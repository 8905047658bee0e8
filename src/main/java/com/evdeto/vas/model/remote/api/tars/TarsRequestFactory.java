package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.model.remote.dto.tars.TarsScheduleDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetCallerDto;

import ars.ArsMenu;

import java.util.List;

/**
 * Static methods that each construct one request object from their arguments and return it without
 * starting it. Several of the constructed types have package-private constructors, so code outside
 * the package must go through these methods to get them. Each method passes its arguments to the
 * constructor unchanged and in the same order.
 */
public class TarsRequestFactory {

    public static PostTarsApi createPostTarsApi(String arsName)
    {
        return new PostTarsApi(arsName);
    }

    public static PostMenuPreviewApi createPostMenuPreviewApi(String arsId, List<MenuUploadRequest> menuList)
    {
        return new PostMenuPreviewApi(arsId, menuList);
    }

    /**
     * This method and the target and history methods take an int ARS id, while the menu, greeting
     * and schedule getters take a String.
     */
    public static PostScheduleApi createPostScheduleApi(int arsId, TarsScheduleDto scheduleDto)
    {
        return new PostScheduleApi(arsId, scheduleDto);
    }

    public static PostTargetApi createPostTargetApi(int arsId, String targetTypeCode, List<TarsTargetCallerDto> targetCallerList)
    {
        return new PostTargetApi(arsId, targetTypeCode, targetCallerList);
    }

    public static PutLiteUserConfigApi createPutLiteUserConfigApi(boolean isEnableAuth, boolean isEnableProfile, String profileName)
    {
        return new PutLiteUserConfigApi(isEnableAuth, isEnableProfile, profileName);
    }

    /**
     * Passes the three settings to PutUserConfig, which wraps them in a PutUserConfigRequest.
     */
    public static PutUserConfig createPutUserConfig(boolean isEnableEmail, boolean isEnableNickname, String nickname) {
        return new PutUserConfig(isEnableEmail, isEnableNickname, nickname);
    }

    /**
     * The userId argument becomes UseTars's ARS id, and UseTars builds a TarsUseRequest with its
     * no-argument constructor.
     */
    public static UseTars createUseTars(String userId)
    {
        return new UseTars(userId);
    }

    public static DeleteTarsApi createDeleteTarsApi(String arsId)
    {
        return new DeleteTarsApi(arsId);
    }

    /**
     * greetingId is passed in as GetGreetingFile's greeting order.
     */
    public static GetGreetingFile createGetGreetingFile(String arsId, int greetingId){
        return new GetGreetingFile(arsId, greetingId);
    }

    public static GetGreetingTemplate createGetGreetingTemplate(){
        return new GetGreetingTemplate();
    }

    public static GetGreeting createGetGreeting(String arsId) {
        return new GetGreeting(arsId);
    }

    public static GetHistoryInfoApi createGetHistoryInfoApi(int arsId)
    {
        return new GetHistoryInfoApi(arsId);
    }

    /**
     * GetInfo sends nothing but the OAuth header, as do GetLiteInfo, GetUnreadCount and the two
     * user-config getters.
     */
    public static GetInfo createGetInfo() {
        return new GetInfo();
    }

    public static GetLiteGreeting createGetLiteGreeting(String arsId) {
        return new GetLiteGreeting(arsId);
    }

    public static GetLiteInfo createGetLiteInfo() {
        return new GetLiteInfo();
    }

    public static GetLiteMenuInfo createGetLiteMenuInfo(String arsId) {
        return new GetLiteMenuInfo(arsId);
    }

    public static GetLiteTTSPreviewApi createGetLiteTTSPreviewApi(String text)
    {
        return new GetLiteTTSPreviewApi(text);
    }

    public static GetLiteUnreadCountApi createGetLiteUnreadCountApi() {
        return new GetLiteUnreadCountApi();
    }

    public static GetLiteUserConfig createGetLiteUserConfig(){ return new GetLiteUserConfig(); }

    public static GetLiteVoiceMail createGetLiteVoiceMail(int arsId, String voiceMailId) {
        return new GetLiteVoiceMail(arsId, voiceMailId);
    }

    public static GetMenuImageUrl createGetMenuImageUrl(String arsId, String menuId)
    {
        return new GetMenuImageUrl(arsId, menuId);
    }

    /**
     * The userId argument becomes GetMenuInfo's ARS id.
     */
    public static GetMenuInfo createGetMenuInfo(String userId) {
        return new GetMenuInfo(userId);
    }

    /**
     * Both values go unchanged into GetTtsPreview, which sends them with the request.
     */
    public static GetTtsPreview createGetTtsPreview(String text, String voiceType)
    {
        return new GetTtsPreview(text, voiceType);
    }

    public static GetGreetingTemplateVoiceActor createGetGreetingTemplateVoiceActor(int categoryId, int templateId) {
        return new GetGreetingTemplateVoiceActor(categoryId, templateId);
    }

    public static GetSchedule createGetSchedule(String arsId)
    {
        return new GetSchedule(arsId);
    }

    public static GetTarget createGetTarget(int arsId)
    {
        return new GetTarget(arsId);
    }

    public static GetUnreadCount createGetUnreadCount() {
        return new GetUnreadCount();
    }

    public static GetUserConfig createGetUserConfig(){ return new GetUserConfig(); }

    public static GetVoiceMail createGetVoiceMail(int userId, String phoneNumber) {
        return new GetVoiceMail(userId, phoneNumber);
    }

    /**
     * In the upload, greeting order comes from list order and starts at 1.
     */
    public static PostTarsGreetings createPostTarsGreetings(String idCode, List<TarsGreetingInfoListDto.TarsGreetingInfoDto> greetingList){
        return new PostTarsGreetings(idCode, greetingList);
    }

    /**
     * Uses the two-argument constructor, so the greeting type code is GTC03.
     */
    public static PostLiteGreetings createPostLiteGreetings(String arsId, String greetingText) {
        return new PostLiteGreetings(arsId, greetingText);
    }

    /**
     * The multipart body, including the parts for image files, is put together during this call,
     * before any request is sent.
     */
    public static PostLiteMenuInfo createPostLiteMenuInfo(String arsId, List<ArsMenu> arsMenuList) {
        return new PostLiteMenuInfo(arsId, arsMenuList);
    }

    public static TarsMenuInfoRequest createPostLiteMenuInfoWithFiles(String arsId, String voiceTypeCd, List<MenuUploadRequest> menuList) {
        return new TarsMenuInfoRequest(arsId, voiceTypeCd, menuList);
    }
}
