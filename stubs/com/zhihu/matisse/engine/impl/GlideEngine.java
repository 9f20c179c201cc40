// Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry serves: only the
// members this app calls. It opens the system picker instead of its own gallery screen.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** The Glide-backed ImageEngine; unused by the system picker. */
public class GlideEngine implements ImageEngine {
}
