package com.dalnobex.recycler.core;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

@BA.ShortName("PersianGraphView")
public class PersianGraphView {
    private Map map = new Map();
    /**
     * Values for the orientation argument of SetBuchheimWalkerAlgorithm.
     */
    public static int ORIENTATION_TOP_BOTTOM=1;// from top to bottom
    public static int ORIENTATION_BOTTOM_TOP =2;// from bottom to top
    public static int ORIENTATION_LEFT_RIGHT =3;// from left to right
    public static int ORIENTATION_RIGHT_LEFT =4;// from right to left
    public PersianGraphView(){
        map.Initialize();
    }

    public Map getMap() {
        return map;
    }

    /**
     * set graph object inside recyclerview
     * @param graphObject
     */
    public void SetGraphObject(GraphObject graphObject){
        map.Put(Constant.GraphObject,graphObject);
    }

    /**
     * set Graph with BuchheimWalkerAlgorithm algorithm
     * @param siblingSeparation
     * @param levelSeparation
     * @param subtreeSeparation
     * @param orientation
     */
    public void SetBuchheimWalkerAlgorithm(int siblingSeparation,int levelSeparation,int subtreeSeparation,int orientation){
        map.Put(Constant.siblingSeparation,siblingSeparation);
        map.Put(Constant.levelSeparation,levelSeparation);
        map.Put(Constant.subtreeSeparation,subtreeSeparation);
        map.Put(Constant.orientation,orientation);
        // Algorithm holds only the last choice. A later SetFruchterAlgorithm replaces it, but the
        // three separation keys and orientation stay in the map.
        map.Put(Constant.Algorithm,Constant.BuchheimWalkerAlgorithm);
    }

    /**
     * set Graph with Fruchter algorithm
     * @param iterations
     */
    public void SetFruchterAlgorithm(int iterations){
        map.Put(Constant.Algorithm,Constant.FruchterAlgorithm);
        map.Put(Constant.iterations,iterations);
    }

    /**
     * The colour is an int here, unlike the string colours used by the index bar.
     */
    public void SetLineColor(int LineColor){
        map.Put(Constant.LineColor,LineColor);
    }

    public void SetLineThickness(int LineThickness){
        map.Put(Constant.LineThickness,LineThickness);
    }

    public void SetUseMaxSize(boolean UseMaxSize){
        map.Put(Constant.UseMaxSize,UseMaxSize);
    }

}
