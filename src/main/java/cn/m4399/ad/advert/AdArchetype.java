/*
 * Abstract ad prototype that holds an ad's unit id, request, close mode and preload flag, and
 * leaves building the actual Advert from downloaded material to subclasses through incubate. The
 * setters store one value and return this, so a prototype can be set up in one chained expression.
 * It is Serializable, but the request is not written out. transform resolves the request lazily
 * from the AdManager singleton when none was set, and turns it into a RequestBuilder.
 */
package cn.m4399.ad.advert;

import android.support.annotation.NonNull;

import cn.m4399.ad.api.AdCloseMode;
import cn.m4399.ad.api.AdPrototype;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.api.Advert;
import cn.m4399.ad.core.AdManager;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.model.provider.RequestBuilder;

import java.io.Serializable;

public abstract class AdArchetype implements AdPrototype, Serializable {
    /**
     * Manual is the default close mode until withCloseMode replaces it.
     */
    protected AdCloseMode mAdCloseMode = AdCloseMode.Manual;
    private String mAdUnitId;
    /**
     * Transient, so it is null after deserialization. transform then fills it again from AdManager
     * rather than failing.
     */
    private transient AdRequest mAdRequest;
    private boolean mPreloadable = true;

    @Override
    public AdPrototype withUnitId(String unitId) {
        mAdUnitId = unitId;
        return this;
    }

    @Override
    public AdPrototype withRequest(AdRequest request) {
        mAdRequest = request;
        return this;
    }

    public AdPrototype withCloseMode(AdCloseMode closeMode) {
        mAdCloseMode = closeMode;
        return this;
    }

    public AdPrototype withPreloadable(boolean preloadable) {
        mPreloadable = preloadable;
        return this;
    }

    public boolean preloadable() {
        return mPreloadable;
    }

    /**
     * Caches the AdManager's shared request in the field on first use, so later calls reuse that
     * same request even if the manager's request changes.
     */
    public RequestBuilder transform() {
        if (null == mAdRequest) {
            mAdRequest = AdManager.getInstance().getAdRequest();
        }
        return mAdRequest.transform();
    }

    public AdCloseMode getAdCloseMode() {
        return mAdCloseMode;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Subclasses turn the fetched material into the concrete Advert shown for this prototype.
     */
    public abstract Advert incubate(AdMaterial material);

    @Override
    public @NonNull
    String toString() {
        return "AdArchetype{" +
                ", mAdUnitId='" + mAdUnitId + '\'' +
                ", mAdCloseMode=" + mAdCloseMode +
                '}';
    }
}
