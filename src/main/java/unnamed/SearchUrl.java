package unnamed;

/**
 * A search URL of a page ("ModuleID=...&Word=..."): the module that shows the results and its
 * parameters.
 */
public class SearchUrl {
	public String moduleId = "";
	public String actionParam;

	public SearchUrl(String url) {
		actionParam = url;
		for (String pair : url.split("&")) {
			if (pair.startsWith("ModuleID=")) {
				// 9 is the length of "ModuleID=". Example: "ModuleID=12&Word=a" gives "12". With
				// no ModuleID it stays empty.
				moduleId = pair.substring(9);
			}
		}
	}
}
