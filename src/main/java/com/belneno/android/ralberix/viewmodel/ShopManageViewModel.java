/*
 * Adds a platform entry type and a typed list of those entries to the upload-capable base view
 * model. The list's Object-taking methods screen out anything that is not a PlatformInfo before
 * delegating to ArrayList. size and removal by index go through getSize and removeAt.
 */
package com.belneno.android.ralberix.viewmodel;

import com.belneno.android.ralberix.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ShopManageViewModel extends BaseAppViewModel{

    public static final int version = 0;
    /**
     * Same text that the inherited logTag computes for this class.
     */
    public final String logTag2 = "$$ShopManageViewModel$$";

    /**
     * One shop platform: a type string and a string list, both null until set; the list is stored
     * as given.
     */
    public static final class PlatformInfo extends BaseEntity {

        @Nullable
        private String platformType;

        @Nullable
        private List<String> qrOrLink;

        public static final int $stable = 8;

        @Nullable
        public final String getPlatformType() {
            return this.platformType;
        }

        public final void setPlatformType(@Nullable String platformType) {
            this.platformType = platformType;
        }

        @Nullable
        public final List<String> getQrOrLink() {
            return this.qrOrLink;
        }

        public final void setQrOrLink(@Nullable List<String> qrOrLink) {
            this.qrOrLink = qrOrLink;
        }
    }

    public static final class ShopManageList extends ArrayList<PlatformInfo> {

        public static final int $stable = 0;

        /**
         * Typed overload; the Object version below forwards PlatformInfo arguments here.
         */
        public boolean contains(PlatformInfo platformInfo) {
            return super.contains((Object)platformInfo);
        }

        @Override
        public final boolean contains(Object element) {
            // Anything else, null included, returns false at once, even if the list holds a null.
            if (!(element instanceof PlatformInfo)) {
                return false;
            }
            return contains((PlatformInfo) element);
        }

        public int indexOf(PlatformInfo platformInfo) {
            return super.indexOf((Object)platformInfo);
        }

        @Override
        public final int indexOf(Object element) {
            // Non-PlatformInfo arguments, null included, give -1 without a search.
            if (!(element instanceof PlatformInfo)) {
                return -1;
            }
            return indexOf((PlatformInfo) element);
        }

        public int lastIndexOf(PlatformInfo platformInfo) {
            return super.lastIndexOf((Object)platformInfo);
        }

        @Override
        public final int lastIndexOf(Object element) {
            if (!(element instanceof PlatformInfo)) {
                return -1;
            }
            return lastIndexOf((PlatformInfo) element);
        }

        /**
         * Removes by position through removeAt; an index out of range throws
         * IndexOutOfBoundsException.
         */
        public final PlatformInfo removeByIndex(
                int i) {
            return this.removeAt(i);
        }

        public boolean remove(PlatformInfo platformInfo) {
            return super.remove((Object)platformInfo);
        }

        @Override
        public final boolean remove(Object element) {
            // Non-PlatformInfo arguments leave the list unchanged and return false.
            if (!(element instanceof PlatformInfo)) {
                return false;
            }
            return remove((PlatformInfo) element);
        }

        public int getSize() {
            return super.size();
        }

        public PlatformInfo removeAt(int i) {
            return (PlatformInfo)super.remove(i);
        }

        @Override
        public final int size() {
            // Reports super.size() through getSize, so both give the same count.
            return this.getSize();
        }
    }
}
