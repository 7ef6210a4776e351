/*
 * Declares the resource loader, linked to the common service, giving icons by name and two
 * background colours.
 */
package commons.gui;

import commons.CommonService;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * Gestionnaire de ressources : images et couleurs.
 */
public interface RessourceLoaderItf {

	void setService(CommonService service);

	ImageIcon getImage(String name);

	Color getDeepBackgroundColor();

	Color getLightBackgroundColor();
}
