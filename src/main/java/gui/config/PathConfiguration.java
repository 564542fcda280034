/*
 * Holds one shared working-directory File: getInstance creates the instance lazily under a class
 * lock, and the path is null until init or setCurrentPath runs.
 */
package gui.config;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathConfiguration
{
	private volatile static PathConfiguration instance = null;
	
	File path;
	
	private PathConfiguration()
	{
		
	}
	
	public static PathConfiguration getInstance()
	{
		synchronized (PathConfiguration.class)
		{
			if (instance == null)
				instance = new PathConfiguration();
		}
		return instance;
	}
	
	public void init()
	{
		// An empty path made absolute resolves to the JVM's current working directory.
		Path p = Paths.get("");
		path = new File(p.toAbsolutePath().toString());
	}
	
	public File getCurrentPath()
	{
		return path;
	}
	
	public void setCurrentPath(File path)
	{
		this.path = path;
	}
	
}
