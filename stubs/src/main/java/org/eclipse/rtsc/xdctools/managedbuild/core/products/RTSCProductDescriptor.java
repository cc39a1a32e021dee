// Stand-in for the RTSC tools: an installed product.
package org.eclipse.rtsc.xdctools.managedbuild.core.products;

import org.eclipse.core.runtime.IPath;

public class RTSCProductDescriptor {

    private final IPath location;

    public RTSCProductDescriptor(IPath location) {
        this.location = location;
    }

    public IPath getLocation() {
        return location;
    }
}
