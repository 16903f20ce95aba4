package fme;

// Pasta geoNNNN de uma entrada, com os ficheiros de cartografia copiados para ela
class GeoDir
{
	String nome;
	/**
	 * Filled from File.list, so it is null for an entry that is not a directory.
	 */
	String[] ficheiros;

	GeoDir(String nome, String[] ficheiros)
	{
		this.nome = nome;
		this.ficheiros = ficheiros;
	}
}
