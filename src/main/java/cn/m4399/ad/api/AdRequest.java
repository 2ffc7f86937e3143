/*
 * Each transform call returns a new RequestBuilder, so the parameters of one ad do not carry over
 * to the next.
 */
package cn.m4399.ad.api;

import cn.m4399.ad.model.provider.RequestBuilder;

/**
 * The request every ad goes out with. transform() starts the parameters of one ad request.
 */
public class AdRequest {
    public AdRequest() {}

    public RequestBuilder transform() {
        return new RequestBuilder();
    }
}
