/*
 * Offers one static constructor per call class in this package, each returning a call object that
 * carries its request parameters. Every method only forwards its arguments to a constructor.
 * Nothing is cached, so each invocation yields a new instance that the caller then configures and
 * sends.
 */
package com.evdeto.vas.model.remote.api.service;

public class ServiceCallFactory {

    /**
     * This and goodsCall are the way to build AgencyInfoCall and GoodsCall from outside this
     * package, because their constructors are package-private.
     */
    public static AgencyInfoCall agencyInfoCall(String agencyCode) {
        return new AgencyInfoCall(agencyCode);
    }

    public static BannerListCall bannerListCall() {
        return new BannerListCall();
    }

    public static CommonInfoCall commonInfoCall() {
        return new CommonInfoCall();
    }

    public static FaqCall faqCall(int idx) {
        return new FaqCall(idx);
    }

    public static FaqListCall faqListCall(int page, int size) {
        return new FaqListCall(page, size);
    }

    public static FeaturedServicesCall featuredServicesCall() {
        return new FeaturedServicesCall();
    }

    public static GoodsCall goodsCall() {
        return new GoodsCall();
    }

    public static NoticeCall noticeCall(int idx) {
        return new NoticeCall(idx);
    }

    public static NoticeListCall noticeListCall(int page, int size) {
        return new NoticeListCall(page, size);
    }

    public static PopupListCall popupListCall() {
        return new PopupListCall();
    }

    public static TermsListCall termsListCall() {
        return new TermsListCall();
    }
}
