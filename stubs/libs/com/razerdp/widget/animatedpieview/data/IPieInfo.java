// Stand-in for the AnimatedPieView library (com.razerdp.widget.animatedpieview), written for this project:
// no registry here serves it.
package com.razerdp.widget.animatedpieview.data;

public interface IPieInfo {
    double getValue();

    int getColor();

    String getDesc();
}
