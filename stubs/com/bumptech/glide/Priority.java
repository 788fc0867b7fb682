// Stand-in for Glide's com.bumptech.glide.Priority: only the type is used (by the first commit's copy of
// Glide's media store loader).
package com.bumptech.glide;

public enum Priority {
}
