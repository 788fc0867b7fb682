package app.maps.remote;

import android.os.IInterface;

import app.host.IService;
import app.ipc.TileStateService;

public interface ViewResolver extends IInterface {
    IService getLocationView(TileStateService tileStateService);

    IService getPanoramaView(TileStateService tileStateService);
}
