package zalrevel.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object with no custom behavior; all querying comes from ViewObjectImpl.
 */
public class AppGrphTrndVOImpl extends ViewObjectImpl {

    /**
     * This is the default constructor.
     */
    public AppGrphTrndVOImpl() {
    }

}
