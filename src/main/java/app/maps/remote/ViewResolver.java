package app.maps.remote;

import android.os.IInterface;

import app.host.IService;
import app.ipc.MarkerDelegate;

public interface ViewResolver extends IInterface {
    IService getLocationView(MarkerDelegate marker);

    IService getPanoramaView(MarkerDelegate marker);
}
