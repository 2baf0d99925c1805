/*
 * Static setter that stores the given ApplicationUtil, null included, into a
 * GalleryFolderListActivity's applicationUtil field.
 */
package kr.co.dralero.valrazo.presentation.gallery.view;

import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

public abstract class GalleryFolderListActivity_MembersInjector {
  public static void injectUtilities(GalleryFolderListActivity instance,
      ApplicationUtil utilities) {
    instance.applicationUtil = utilities;
  }
}
