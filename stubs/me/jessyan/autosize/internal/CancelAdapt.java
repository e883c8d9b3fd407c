// Stand-in for AndroidAutoSize (me.jessyan.autosize): marks a screen (the web pages) that keeps the
// system density instead of being adapted to the design size.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
