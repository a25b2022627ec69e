package org.pelrevik.eanmapp.training;

/**
 * Permission strings used by Google Cloud Messaging.
 */
public final class Manifest {

    /**
     * Permission necessary to receive Google Cloud Messaging messages.
     */
    public static final class permission {
        /**
         * The permission name must start with the application package name, or the receiver
         * permission will not match.
         */
        public static final String C2D_MESSAGE =
                "org.pelrevik.eanmapp.training.permission.C2D_MESSAGE";
    }
}
