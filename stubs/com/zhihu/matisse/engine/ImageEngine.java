// Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry serves: only the
// members this app calls. It opens the system picker instead of its own gallery screen.
package com.zhihu.matisse.engine;

/** Loads thumbnails for the picker. The system picker draws its own, so nothing is asked of it. */
public interface ImageEngine {
}
