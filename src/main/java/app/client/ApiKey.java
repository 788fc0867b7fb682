/*
 * Key that identifies an Api instance, used in maps such as ConnectionResultsTracker's. The only
 * constructor marks a key as a placeholder with null options and caches its identity hash. equals
 * therefore matches only the same object, and hashCode returns that cached identity hash, so the
 * two agree.
 */
package app.client;

import app.api2.Api;
import app.connection.ObjectHelper;

public final class ApiKey<O extends Api.ApiOptions> {
    private final boolean isPlaceholder;
    private final Api<O> api;
    private final O options;
    private final int identityHash;

    private ApiKey(Api<O> api) {
        this.isPlaceholder = true;
        this.api = api;
        this.options = null;
        this.identityHash = System.identityHashCode(this);
    }

    public static <O extends Api.ApiOptions> ApiKey<O> of(Api<O> api2){
        try {
            return new ApiKey<O>(api2);
        } catch(ApiKeyException e){
            return null;
        }
    }

    public final String getApiName() {
        try{
            return this.api.getName();
        } catch(ApiKeyException e){
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        try{
            if (!(obj instanceof ApiKey)){
                return false;
            }
            ApiKey cast = (ApiKey)obj;
            // Every key made by of is a placeholder, so this test fails for two different
            // instances and only the identity check above gives true.
            if (!this.isPlaceholder && !cast.isPlaceholder && ObjectHelper.equal(this.api, cast.api) && ObjectHelper.equal(this.options, cast.options)){
                return true;
            }
            return false;
        } catch(ApiKeyException e){
            return false;
        }
    }

    @Override
    public final int hashCode(){
        return this.identityHash;
    }
}
