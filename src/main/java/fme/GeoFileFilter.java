/*
 * Lets a file chooser show folders, so the user can navigate, and files whose lower-cased name
 * ends in one of six shapefile extensions, so LAYER.SHP also passes.
 */
package fme;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// Ficheiros de cartografia (shapefile)
class GeoFileFilter extends FileFilter
{
	public boolean accept(File f)
	{
		return f.isDirectory() || f.getName().toLowerCase().matches(".*\\.(dbf|prj|shp|shx|sbn|sbx)");
	}

	public String getDescription()
	{
		return "Cartografia (*.dbf, *.prj, *.shp, *.shx, *.sbn, *.sbx)";
	}
}
