// Stand-in for the RSImageProcessing B4A library's main object (com.rootsoft.imageprocessing), written
// from its callers in this project (blockes, friends, in_group, top_user): they only initialize it
// beside RSImageEffects, which does the work and needs nothing from it.
package com.rootsoft.imageprocessing;

public class RSImageProcessing {

    public void Initialize() {
    }
}
