package kr.co.dralero.valrazo.presentation.gallery.view;

/**
 * The component returned by generatedComponent() must implement this, or the cast in inject throws.
 */
public interface GalleryFolderListActivity_GeneratedInjector {
  void injectGalleryFolderListActivity(GalleryFolderListActivity galleryFolderListActivity);
}
