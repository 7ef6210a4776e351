/*
 * Resolves Swing icons from classpath resources and returns this factory's placeholder icon when a
 * resource cannot be found. Each public getter first looks the key up in the images table. On a
 * miss it delegates to a protected creator, which calls Class.getResource, logs at INFO when
 * nothing is found and otherwise wraps the found URL in a new ImageIcon. The getters differ only
 * in which class anchors relative resource names.
 */
package branonor;

import java.net.URL;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import branonor.internal.MissingIcon;

/**
 * ImageIcon loading utility.
 * Icons are loaded from resources through this single class, and a default icon
 * is returned when a resource cannot be found.
 * 
 */
public class JoIconFactory {
    
    public final static JoIconFactory DEFAULT=new JoIconFactory();
    private Hashtable<String, ImageIcon> images=new Hashtable<String, ImageIcon>();
    /**
     * Every missing resource gets this same placeholder object from this factory.
     */
    private ImageIcon defaultIcon;

    public JoIconFactory() {
        defaultIcon = new MissingIcon();
    }
    
    public ImageIcon getJoIcon(String resName) {
        ImageIcon res = images.get(resName);
        if (res==null) {
            res = createImageIconFromRes(resName);            
        }
        return res;
    }
    
    public ImageIcon getIconAsStream(Class source,String resName) {
        ImageIcon res= images.get(resName);
        if (res==null) {
            res=createImageIconFromRes(source,resName);
        }
        return res;
    }
    
    public ImageIcon getIconFromUrl(String path) {
        ImageIcon res= images.get(path);
        if (res==null) {
            res=createImageIconFromUrl(path);
        }
        return res;
    } 
    
    protected ImageIcon createImageIconFromUrl(String path) {
        // getClass() is the runtime class, so a relative path resolves against a subclass's
        // package rather than always branonor, while a path starting with / is read from the
        // classpath root.
        URL imgURL = getClass().getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {            
            Logger.getLogger(JoIconFactory.class.getName()).log(Level.INFO,"Unable to load ImageIcon from path "+path);
        return defaultIcon;
        }
    }
            
            /**
* Returns an ImageIcon, or the default icon if the resource was not found.
             */
protected ImageIcon createImageIconFromRes(Class source,String resName) {
// Relative names resolve against the package of source, for example "img/a.png" with source in
// package com.x is looked up as com/x/img/a.png.
java.net.URL imageURL = source.getResource(resName);
                if (imageURL == null) {
                Logger.getLogger(JoIconFactory.class.getName()).log(Level.INFO,"Unable to load ImageIcon from ressource name "+resName+" relative to class "+source.getName());        
return defaultIcon;
                } else {
return new ImageIcon(imageURL);
                    }
}

protected ImageIcon createImageIconFromRes(String resName) {
// This is anchored to JoIconFactory itself, so relative names always resolve under branonor/, even
// when called on a subclass.
java.net.URL imageURL = JoIconFactory.class.getResource(resName);
                        if (imageURL == null) {
                        Logger.getLogger(JoIconFactory.class.getName()).log(Level.INFO,"Unable to load ImageIcon from ressource name "+resName);        
return defaultIcon;
                        } else {
return new ImageIcon(imageURL);
                            }
                        }
}
