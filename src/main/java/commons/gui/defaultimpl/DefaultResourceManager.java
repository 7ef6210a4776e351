package commons.gui.defaultimpl;

import commons.CommonService;
import commons.gui.RessourceLoaderItf;

import java.awt.Color;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * Implémentation par défaut du gestionnaire de ressource
 */

public class DefaultResourceManager implements RessourceLoaderItf {
    
    private CommonService service;

    private HashMap<String, ImageIcon> images;		// cache d'images standards
    
    /** la couleur pale utilisée pour le fond */
    public Color lightBackgroundColor = new Color(153, 255, 255);
    
    /** la couleur primaire utilisée pour le fond */
    public Color deepBackgroundColor = new Color(1, 230, 255);    
    
    @Override
    public void setService(CommonService service) {
	this.service = service;
    }

    
    /**
     * Constructeur par défaut
     */
    public DefaultResourceManager() {
        images = new HashMap<String, ImageIcon>();
    }
    
    
    /**
     * Chargement d'une image à partir du package res de commons
     * 
     * @param name	Nom de l'image à charger
     * @return		Image chargée
     */
    @Override
    public ImageIcon getImage(String name) {
        return(getImage(name, DefaultResourceManager.class));
    }
    

    /**
     * Chargement d'une image en ne précisant que son nom. Le package res est
     * assumé être dans le même package que la classe passé en paramètre.
     *
     * @param name		Nom de l'image à charger
     * @param where 	Classe présumée dans le même package
     * @return Image chargée
     */    
    public ImageIcon getImage(String name, Class where) {

        // Recherche dasn le cache si l'image à déjà été chargée
        ImageIcon result = images.get(name);

        // Si non en cache, alors charger et mettre en cache pour la prochaine fois
        if (result == null) {
            URL url;

            url = where.getResource("res/" + name);

            if (url != null) {
              result=new ImageIcon(url);
              images.put(name, result);
            }
        }
        return result;
    }


    /**
     * 
     * @return la couleur primaire utilisée pour le fond.
     */
    @Override
    public Color getDeepBackgroundColor() {
        return deepBackgroundColor;
    }


    /**
     * 
     * @return la couleur pale utilisée pour le fond.
     */
    @Override
    public Color getLightBackgroundColor() {
        return lightBackgroundColor;
    }

    public CommonService getService() {
	return service;
    }
}
