/*
 * Asks a servermods file listing about one project and, when the last listed file's version
 * differs from the plugin's, downloads that file into the server's update folder, all inside the
 * constructor. getResult then gives NO_UPDATE when nothing was fetched, SUCCESS after a download
 * and FAIL after any exception.
 */
package updater;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.java.JavaPlugin;

import com.google.gson.Gson;

public class Updater {
	public enum UpdateType {
		DEFAULT
	}

	public enum UpdateResult {
		SUCCESS, NO_UPDATE, FAIL
	}

	private static class Release {
		String name;
		String downloadUrl;
	}

	private UpdateResult result = UpdateResult.NO_UPDATE;

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		try (InputStream listing = new URL(System.getProperty("updater.host", "https://servermods.api.curseforge.com") + "/servermods/files?projectIds=" + id).openStream()) {
			Release[] releases = new Gson().fromJson(new InputStreamReader(listing, "UTF-8"), Release[].class);
			if (releases.length == 0) {
				return;
			}
			Release latest = releases[releases.length - 1];
			// Compares the text after the last 'v' in the name: 'v1.1' gives '1.1', and a name
			// with no 'v' is compared whole, since lastIndexOf returns -1 and substring starts at
			// 0.
			if (latest.name.substring(latest.name.lastIndexOf('v') + 1).equals(plugin.getDescription().getVersion())) {
				return;
			}
			File folder = plugin.getServer().getUpdateFolderFile();
			folder.mkdirs();
			try (InputStream download = new URL(latest.downloadUrl).openStream()) {
				// Keeps the plugin jar's own file name, replacing an earlier download of it.
				Files.copy(download, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			result = UpdateResult.SUCCESS;
			if (announce) {
				System.out.println("[Updater] Downloaded " + latest.name + " into " + folder);
			}
		} catch (Exception e) {
			result = UpdateResult.FAIL;
			System.out.println("[Updater] Update check failed: " + e);
		}
	}

	public UpdateResult getResult() {
		return result;
	}
}
