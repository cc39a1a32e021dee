// Stand-in for the RTSC tools: what the host asks of the plug-in.
package org.eclipse.rtsc.xdctools.adapter.api;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IPath;

public interface IRTSCPreferenceProvider {

    IPath getXDCToolLocation();
    IPath getCodegenToolLocation();
    List<IPath> getXDCPath();
    String getXDCTarget();
    String getXDCPlatform();
    File getProductLocation(String bundle);
    IPath getXDCProductLocation();
}
