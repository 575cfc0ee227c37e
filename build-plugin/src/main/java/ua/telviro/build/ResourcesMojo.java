/*
 * Runs the resource pipeline in a fixed order: prepare the optional patched aapt library, copy app
 * resources and aapt1-compatible copies of each AAR's res/ listed in aars.txt, pin ids into
 * public.xml, merge manifests, build the stub package, run aapt package, then generate R sources
 * and the Robolectric properties. aaptLibraryPath is the state shared between steps:
 * patchedAaptLibrary sets it and run passes it to each aapt process through LD_LIBRARY_PATH. The
 * libs list built from aars.txt ({package, AAR directory, sanitized res or null}) feeds
 * public.xml, the manifest merge, the -S arguments and the per-library R classes. Symbols holds
 * aapt's R.txt and writes every generated R.java from it, so library R classes carry the app's
 * final ids.
 */
package ua.telviro.build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.maven.model.Resource;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

/**
 * Compiles app + AAR resources with Debian's aapt (v1) into a resource APK for Robolectric:
 * <ol>
 * <li>copies each AAR's res/ with the aapt2-only syntax rewritten for aapt1 (macro, id tag, fraction dimen,
 *     format on android: attrs, forward @id/ in layouts);</li>
 * <li>compiles a stub "android" package (id 0x01) holding the public API 30-35 resources that the
 *     API 29 framework-res.apk lacks (android:lStar, @android:color/system_*, ...), ids taken from
 *     android-all 35, and passes it as a second -I;</li>
 * <li>pins the app's resource ids to the given R.java sources through a generated values/public.xml;</li>
 * <li>runs aapt package, then writes the app's R (manifest package and extra packages) and one R.java
 *     per library package holding only the symbols of that library's R.txt with the app's final ids,
 *     and checks the given app R ids against aapt's;</li>
 * <li>merges the components, meta-data and permissions that the AARs' manifests declare into a copy of the
 *     app's manifest, as the Android build's manifest merger does (the app's own entries win);</li>
 * <li>writes com/android/tools/test_config.properties for Robolectric.</li>
 * </ol>
 */
@Mojo(name = "resources", defaultPhase = LifecyclePhase.GENERATE_SOURCES, threadSafe = true)
public class ResourcesMojo extends AbstractMojo {
    /**
     * Finds each class header such as "class string {" in R sources; blocks uses it to cut out the
     * inner classes.
     */
    private static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
    /**
     * int constant in hex or signed decimal; group 1 is the name, group 2 the literal.
     */
    private static final Pattern INT_FIELD = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    /**
     * int[] constant with a brace initializer; group 2 is the comma list between the braces.
     */
    private static final Pattern ARR_FIELD = Pattern.compile("static\\s+final\\s+int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");
    /**
     * package attribute of the root manifest tag, read from the raw text; DOTALL lets the tag span
     * lines.
     */
    private static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(defaultValue = "${project.basedir}/src/main/AndroidManifest.xml")
    private File manifest;

    @Parameter(defaultValue = "${project.basedir}/src/main/res")
    private File resourceDirectory;

    @Parameter(defaultValue = "${project.basedir}/src/main/assets")
    private File assetsDirectory;

    /** Written by the resolve goal. */
    @Parameter(defaultValue = "${project.build.directory}/aars/aars.txt")
    private File aarList;

    /** Packages that get a copy of the app's full R class besides the manifest package. */
    @Parameter
    private List<String> extraPackages = new ArrayList<>();

    /** Given R.java sources with literal ids: their ids are pinned (public.xml) and checked against aapt's. */
    @Parameter
    private List<File> rSources = new ArrayList<>();

    @Parameter(defaultValue = "aapt")
    private String aapt;

    @Parameter(defaultValue = "/usr/share/android-framework-res/framework-res.apk")
    private File frameworkApk;

    /** Compile and add the API 30-35 stub package (see class comment). */
    @Parameter(defaultValue = "true")
    private boolean frameworkStub;

    /**
     * Wiped at the start of each run; holds the copied res trees, stub, merged manifest, R.txt,
     * resource APK and patched library.
     */
    @Parameter(defaultValue = "${project.build.directory}/android-res")
    private File outputDirectory;

    /**
     * Debian's aapt (v1) aborts with "First type is not attr!" unless attr is type 0x01, while
     * aapt2-built R classes number types alphabetically (anim=0x01, attr=0x04...). When true, a copy of
     * libaapt.so.0 with that one check turned into a no-op is used (known builds only, matched by sha256).
     */
    @Parameter(defaultValue = "true")
    private boolean patchAapt;

    /** sha256 of libaapt.so.0 : file offset : original bytes : patched bytes (hex). */
    private static final String[][] AAPT_PATCHES = {
        // Debian 12 arm64, android-libaapt 1:10.0.0+r36-10: b.ne <assert> -> nop in ResourceTable::assignResourceIds
        {"4fd36bf0e49d428119864548534cb8fb83dd0e9c3529651986cbeeb64a7eb9bd", "70484", "a10f0054", "1f2003d5"},
        // Debian 12 amd64, same package (verified under qemu-x86_64): jne <assert> -> 6-byte nop
        {"35594acbfc671bb98104d14e0be42cddbd9662b81e13308e339489b287af6c88", "78a30", "0f85ce020000", "660f1f440000"},
    };
    /**
     * Directory holding the patched libaapt.so.0, or null to run aapt with the inherited
     * environment; set in execute before any aapt call.
     */
    private String aaptLibraryPath;

    @Parameter(defaultValue = "${project.build.directory}/generated-sources/r")
    private File generatedSources;

    @Parameter(defaultValue = "${project.build.directory}/generated-test-resources/robolectric")
    private File testConfigDirectory;

    @Override
    public void execute() throws MojoExecutionException {
        long t0 = System.currentTimeMillis();
        try {
            String appPackage = manifestPackage(manifest);
            // The output tree is wiped before patchedAaptLibrary writes aapt-lib/ into it, so
            // these two steps must keep this order.
            deleteTree(outputDirectory.toPath());
            if (patchAapt) aaptLibraryPath = patchedAaptLibrary();
            // Generated R sources are cleared so a package that is no longer produced leaves no
            // stale R.java.
            deleteTree(generatedSources.toPath());
            Files.createDirectories(outputDirectory.toPath());
            Files.createDirectories(generatedSources.toPath());

            // 1. app res (+ public.xml) and sanitized library res
            Path appRes = outputDirectory.toPath().resolve("app-res");
            // Resources are copied so public.xml and public_ids.xml can be added without touching
            // the source tree; values/ is created even when the app has no resources.
            if (resourceDirectory.isDirectory()) copyTree(resourceDirectory.toPath(), appRes);
            Files.createDirectories(appRes.resolve("values"));
            List<String[]> libs = new ArrayList<>(); // {package, aarDir, sanitizedResDir}
            int i = 0;
            for (String line : Files.readAllLines(aarList.toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty()) continue;
                String[] p = line.split("\t");
                Path res = Path.of(p[1], "res");
                // A three-digit index keeps names unique and in aars.txt order when two AARs
                // unpack to same-named directories, e.g. the third line for …/lib-1.2 gives
                // lib-res/002-lib-1.2.
                Path out = outputDirectory.toPath().resolve("lib-res").resolve(String.format("%03d-%s", i++, Path.of(p[1]).getFileName()));
                // sanitizeTree runs only when res/ exists; its false result (no files) is treated
                // like a missing res/.
                boolean hasRes = Files.isDirectory(res) && sanitizeTree(res, out);
                libs.add(new String[] {p[0], p[1], hasRes ? out.toString() : null});
            }
            // Needs the sanitized library trees first, because their values files supply the
            // dotted resource names.
            if (!rSources.isEmpty()) writePublicXml(appRes.resolve("values/public.xml"), libs);

            // Merged before aapt runs, because the merged copy is what -M receives.
            File merged = mergeManifests(appPackage, libs);

            // 2. API 30-35 stub of the android package
            List<String> cmd = new ArrayList<>();
            // Built only when frameworkStub is on, and passed as -I only then.
            File stubApk = new File(outputDirectory, "android-api35-stub.apk");
            if (frameworkStub) {
                Path stub = outputDirectory.toPath().resolve("android-api35-stub");
                Files.createDirectories(stub.resolve("res/values"));
                // Both stub value files are bundled with the plugin and read from its class path.
                for (String f : new String[] {"values.xml", "public.xml"}) {
                    try (InputStream in = getClass().getResourceAsStream("/android-api35-stub/values/" + f)) {
                        Files.copy(in, stub.resolve("res/values/" + f), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                Files.write(stub.resolve("AndroidManifest.xml"),
                        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
                // Compiled as its own APK so the main run can include it with -I, like the
                // framework.
                run(Arrays.asList(aapt, "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
                        "-S", stub.resolve("res").toString(), "-F", stubApk.toString()));
            }

            // 3. aapt package
            Path allR = outputDirectory.toPath().resolve("r-all");
            // aapt's own R.java goes here, outside the compile source roots; the compiled R
            // classes are generated from R.txt below.
            Files.createDirectories(allR);
            File apk = new File(outputDirectory, "resources.ap_");
            // -m creates package directories under -J; --auto-add-overlay lets later -S
            // directories add resources the earlier ones lack. aapt gives the first matching -S
            // precedence, so app resources win over libraries, and libraries follow aars.txt order
            // (dependents before dependencies).
            cmd.addAll(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay", "-M", merged.getAbsolutePath(),
                    "-S", appRes.toString()));
            for (String[] l : libs) if (l[2] != null) { cmd.add("-S"); cmd.add(l[2]); }
            cmd.addAll(Arrays.asList("-I", frameworkApk.getAbsolutePath()));
            if (frameworkStub) cmd.addAll(Arrays.asList("-I", stubApk.getAbsolutePath()));
            if (assetsDirectory != null && assetsDirectory.isDirectory()) cmd.addAll(Arrays.asList("-A", assetsDirectory.getAbsolutePath()));
            // --output-text-symbols writes R.txt into outputDirectory, the file read just below.
            cmd.addAll(Arrays.asList("-J", allR.toString(), "--output-text-symbols", outputDirectory.getAbsolutePath(), "-F", apk.getAbsolutePath()));
            run(cmd);

            // 4. R classes
            Symbols all = Symbols.readRTxt(outputDirectory.toPath().resolve("R.txt"));
            int written = 0;
            // Per library package, the "type name" pairs its own R.txt lists (second and third
            // field of a line such as "int string title 0x7f0b0001"); AARs sharing a package merge
            // into one set.
            Map<String, Set<String>> byPackage = new LinkedHashMap<>();
            for (String[] l : libs) {
                Path rtxt = Path.of(l[1], "R.txt");
                if (l[0].equals("-") || !Files.isRegularFile(rtxt)) continue;
                Set<String> names = byPackage.computeIfAbsent(l[0], k -> new LinkedHashSet<>());
                for (String s : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                    String[] f = s.split(" ");
                    if (f.length >= 3) names.add(f[1] + " " + f[2]);
                }
            }
            // The app package and the extra packages get the full R below, so no library-only R is
            // written for them.
            byPackage.remove(appPackage);
            for (String p : extraPackages) byPackage.remove(p);
            for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
                if (e.getValue().isEmpty()) continue;
                // Each library R holds only its own names but takes the values from aapt's R.txt,
                // so its ids match the app's resource table.
                all.writeJava(e.getKey(), e.getValue(), generatedSources.toPath());
                written++;
            }
            // the app's R, full, in the manifest package and in each extra package the code imports
            all.writeJava(appPackage, null, generatedSources.toPath());
            for (String p : extraPackages) all.writeJava(p, null, generatedSources.toPath());
            // Runs after R.txt is read; any mismatch fails the build.
            if (!rSources.isEmpty()) checkGivenIds(all);
            // Puts the generated R sources in front of the compiler.
            project.addCompileSourceRoot(generatedSources.getAbsolutePath());

            // 5. Robolectric config
            Path cfg = testConfigDirectory.toPath().resolve("com/android/tools/test_config.properties");
            Files.createDirectories(cfg.getParent());
            StringBuilder sb = new StringBuilder();
            sb.append("android_merged_manifest=").append(merged.getAbsolutePath()).append('\n');
            sb.append("android_resource_apk=").append(apk.getAbsolutePath()).append('\n');
            sb.append("android_custom_package=").append(appPackage).append('\n');
            if (assetsDirectory != null && assetsDirectory.isDirectory()) sb.append("android_merged_assets=").append(assetsDirectory.getAbsolutePath()).append('\n');
            Files.write(cfg, sb.toString().getBytes(StandardCharsets.UTF_8));
            // Registering the directory as a test resource puts the properties file on the test
            // class path.
            Resource r = new Resource();
            r.setDirectory(testConfigDirectory.getAbsolutePath());
            project.addTestResource(r);
            getLog().info(String.format("aapt: %s (%d library res dirs), %d library R classes, in %d ms",
                    apk, libs.stream().filter(l -> l[2] != null).count(), written, System.currentTimeMillis() - t0));
        } catch (IOException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String TOOLS_NS = "http://schemas.android.com/tools";
    private static final Set<String> MERGED_TAGS = new LinkedHashSet<>(Arrays.asList(
            "activity", "activity-alias", "service", "receiver", "provider", "meta-data"));

    /**
     * Copies the app's manifest with each AAR's application components, application meta-data and
     * uses-permission entries added: ${applicationId} is the app's package, relative class names are
     * the library's, tools: attributes are dropped and an entry the app (or an earlier library)
     * already names is kept as it is.
     */
    private File mergeManifests(String appPackage, List<String[]> libs) throws IOException, MojoExecutionException {
        try {
            // Namespace awareness is needed for getAttributeNS on the android: and tools:
            // attributes.
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            org.w3c.dom.Document app = f.newDocumentBuilder().parse(manifest);
            org.w3c.dom.Element root = app.getDocumentElement();
            // The first <application> anywhere in the document; library entries are appended to
            // it.
            org.w3c.dom.Element application = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
            // Every element already present, keyed "tag:android:name", e.g.
            // "activity:com.example.Main"; a library entry with the same key is not added a second
            // time.
            Map<String, org.w3c.dom.Element> names = new LinkedHashMap<>();
            for (org.w3c.dom.Element e : children(root)) names.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"), e);
            for (org.w3c.dom.Element e : children(application)) names.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"), e);
            for (String[] l : libs) {
                File libManifest = new File(l[1], "AndroidManifest.xml");
                if (!libManifest.isFile()) continue;
                // ${applicationId} is replaced in the raw text before parsing, so it changes in
                // every attribute and text node alike.
                String text = new String(Files.readAllBytes(libManifest.toPath()), StandardCharsets.UTF_8)
                        .replace("${applicationId}", appPackage);
                org.w3c.dom.Document lib = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
                org.w3c.dom.Element libRoot = lib.getDocumentElement();
                String libPackage = libRoot.getAttribute("package");
                List<org.w3c.dom.Element> add = new ArrayList<>();
                // Only uses-permission elements directly under <manifest> are merged, plus the
                // listed component tags and meta-data directly under the library's first
                // <application>.
                for (org.w3c.dom.Element e : children(libRoot)) if (e.getTagName().equals("uses-permission")) add.add(e);
                org.w3c.dom.NodeList apps = libRoot.getElementsByTagName("application");
                if (apps.getLength() > 0) {
                    for (org.w3c.dom.Element e : children((org.w3c.dom.Element) apps.item(0))) {
                        if (MERGED_TAGS.contains(e.getTagName())) add.add(e);
                    }
                }
                for (org.w3c.dom.Element e : add) {
                    // Entries marked tools:node="remove" in the library are left out.
                    if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) continue;
                    String name = e.getAttributeNS(ANDROID_NS, "name");
                    // Names become absolute with the library's package: with package
                    // com.example.lib, ".Main" and "Main" both give com.example.lib.Main;
                    // meta-data and permission names without dots stay as written.
                    if (name.startsWith(".")) name = libPackage + name;
                    else if (!name.contains(".") && !e.getTagName().equals("meta-data") && !e.getTagName().equals("uses-permission")) name = libPackage + "." + name;
                    org.w3c.dom.Element present = names.get(e.getTagName() + ":" + name);
                    if (present != null) {
                        // the same component from several libraries: its meta-data (discovery
                        // registrars, startup initializers) add up
                        Set<String> inner = new LinkedHashSet<>();
                        // Only meta-data children are merged, once per name; the existing
                        // element's attributes and other children stay unchanged.
                        for (org.w3c.dom.Element c : children(present)) inner.add(c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name"));
                        for (org.w3c.dom.Element c : children(e)) {
                            if (!c.getTagName().equals("meta-data") || "remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
                            if (!inner.add(c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name"))) continue;
                            // importNode copies the element into the app document; a node of the
                            // library document cannot be appended there directly.
                            org.w3c.dom.Element cc = (org.w3c.dom.Element) app.importNode(c, true);
                            dropTools(cc);
                            present.appendChild(cc);
                        }
                        continue;
                    }
                    org.w3c.dom.Element copy = (org.w3c.dom.Element) app.importNode(e, true);
                    // The copy carries the absolute name; an entry without android:name gets none.
                    if (!name.isEmpty()) copy.setAttributeNS(ANDROID_NS, "android:name", name);
                    dropTools(copy);
                    // Registered so that a later library naming the same entry only adds
                    // meta-data.
                    names.put(e.getTagName() + ":" + name, copy);
                    // Permissions go before <application>, components and meta-data at the end
                    // inside it.
                    if (e.getTagName().equals("uses-permission")) root.insertBefore(copy, application);
                    else application.appendChild(copy);
                }
            }
            File out = new File(outputDirectory, "AndroidManifest.xml");
            // A default Transformer writes the DOM back as XML.
            javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out));
            return out;
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | javax.xml.transform.TransformerException e) {
            throw new MojoExecutionException("manifest merge: " + e.getMessage(), e);
        }
    }

    /**
     * Direct element children in document order, as a snapshot list rather than a live one, so
     * callers may remove children while looping; unlike getElementsByTagName it does not search
     * the subtree.
     */
    private static List<org.w3c.dom.Element> children(org.w3c.dom.Element parent) {
        List<org.w3c.dom.Element> list = new ArrayList<>();
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element) list.add((org.w3c.dom.Element) n);
        }
        return list;
    }

    /**
     * Removes every tools: attribute and every child marked tools:node="remove", recursively.
     */
    private static void dropTools(org.w3c.dom.Element e) {
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        // Backwards, because the attribute map is live and shrinks as attributes are removed.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Node a = attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) e.removeAttributeNode((org.w3c.dom.Attr) a);
        }
        for (org.w3c.dom.Element c : children(e)) {
            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c);
            else dropTools(c);
        }
    }

    private void run(List<String> cmd) throws MojoExecutionException, IOException {
        getLog().info("exec: " + String.join(" ", cmd));
        // stderr is merged into stdout so one stream carries all output.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // Puts the patched library's directory on the loader path, so aapt loads it ahead of the
        // system copy.
        if (aaptLibraryPath != null) pb.environment().put("LD_LIBRARY_PATH", aaptLibraryPath);
        Process p = pb.start();
        // All output is read before waitFor, so aapt cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc;
        try { rc = p.waitFor(); } catch (InterruptedException e) { throw new MojoExecutionException("interrupted", e); }
        StringBuilder kept = new StringBuilder();
        for (String l : out.split("\n")) {
            // aapt1 noise caused by the second android package (stub): harmless
            if (l.contains("ResTable_typeSpec entry count inconsistent") || l.startsWith("warning: Package not found for resource #0101")) continue;
            // Blank lines are dropped; whatever remains is logged as one warning.
            if (!l.isBlank()) kept.append(l).append('\n');
        }
        if (kept.length() > 0) getLog().warn(kept.toString());
        // A non-zero exit fails the goal after its output has been logged.
        if (rc != 0) throw new MojoExecutionException("aapt failed (" + rc + ")");
    }

    private String patchedAaptLibrary() throws IOException, MojoExecutionException {
        Path lib = null;
        // If both architecture directories hold the library, the one checked last wins.
        for (String d : new String[] {"/usr/lib/aarch64-linux-gnu/android", "/usr/lib/x86_64-linux-gnu/android"}) {
            if (Files.isRegularFile(Path.of(d, "libaapt.so.0"))) lib = Path.of(d, "libaapt.so.0");
        }
        if (lib == null) { getLog().warn("libaapt.so.0 not found; running aapt unpatched"); return null; }
        byte[] bytes = Files.readAllBytes(lib);
        String sha;
        try {
            StringBuilder h = new StringBuilder();
            // Lower-case hex digest, the form the table rows use.
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) h.append(String.format("%02x", b));
            sha = h.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new MojoExecutionException("sha256", e); }
        // The first row whose hash equals the file's is applied and the method returns; other rows
        // are ignored.
        for (String[] p : AAPT_PATCHES) {
            if (!p[0].equals(sha)) continue;
            // The offset column is hex.
            int off = Integer.parseInt(p[1], 16);
            byte[] from = hex(p[2]), to = hex(p[3]);
            for (int k = 0; k < from.length; k++) {
                // Each original byte is checked before it is replaced; one mismatch aborts the
                // goal without writing a copy.
                if (bytes[off + k] != from[k]) throw new MojoExecutionException("unexpected bytes in " + lib + " at 0x" + p[1]);
                bytes[off + k] = to[k];
            }
            Path dir = outputDirectory.toPath().resolve("aapt-lib");
            Files.createDirectories(dir);
            // The system file is left as it is; aapt reaches the copy through the directory
            // returned.
            Files.write(dir.resolve("libaapt.so.0"), bytes);
            getLog().info("aapt: using " + dir.resolve("libaapt.so.0") + " (" + lib + " with the 'First type is not attr!' check removed)");
            return dir.toString();
        }
        getLog().warn("no known patch for " + lib + " (sha256 " + sha + "); attr must then be type 0x01 in the pinned ids");
        return null;
    }

    /**
     * Two hex digits per byte, e.g. "ab01" gives {(byte) 0xab, 0x01}; an odd final digit is
     * ignored.
     */
    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int k = 0; k < b.length; k++) b[k] = (byte) Integer.parseInt(s.substring(2 * k, 2 * k + 2), 16);
        return b;
    }

    // ---------------------------------------------------------------- sanitizer (aapt2 syntax -> aapt1)

    private static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * The same definition plus its leading whitespace, so removing it leaves no blank line;
     * MACRO_DEF captures name and body instead.
     */
    private static final Pattern MACRO_DEF_WS = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", Pattern.DOTALL);
    /**
     * Reference to a macro; names may contain dots.
     */
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * The <id name="x"/> form, rewritten to <item type="id" name="x"/>.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * A dimen whose value is a percentage such as 50% or -12.5%p, rewritten as a dimen item with
     * format fraction.
     */
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * An android: attribute re-declared with a format; both attribute orders are matched and the
     * format is dropped.
     */
    private static final Pattern ANDROID_ATTR_FORMAT1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    private static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");

    /** Copies res/ into out with aapt1-compatible XML. Returns false when there is nothing to copy. */
    private static boolean sanitizeTree(Path res, Path out) throws IOException {
        List<Path> files;
        // All regular files, at any depth.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(java.util.stream.Collectors.toList()); }
        if (files.isEmpty()) return false;
        // Macros from every XML file are gathered first, since a reference may sit in another file
        // than its definition; a later definition of a name replaces an earlier one.
        Map<String, String> macros = new TreeMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String t = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            Matcher m = MACRO_DEF.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            texts.put(f, t);
        }
        for (Path f : files) {
            Path dst = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dst.getParent());
            String t = texts.get(f);
            // Non-XML files such as images are copied byte for byte.
            if (t == null) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
            // Definitions are removed from the copy; only their expanded references remain.
            t = MACRO_DEF_WS.matcher(t).replaceAll("");
            // Up to five passes, so a macro whose body names another macro is expanded too; an
            // unknown reference is kept as written and the bound ends the loop.
            for (int k = 0; k < 5 && t.contains("@macro/"); k++) {
                Matcher m = MACRO_REF.matcher(t);
                StringBuffer sb = new StringBuffer();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                m.appendTail(sb);
                t = sb.toString();
            }
            // In layout and layout-* files, "@id/ becomes "@+id/ so an id referenced before its
            // definition is created; only references starting right after a quote change.
            if (res.relativize(f).toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            t = ANDROID_ATTR_FORMAT1.matcher(t).replaceAll("<attr name=\"$1\"");
            t = ANDROID_ATTR_FORMAT2.matcher(t).replaceAll("<attr name=\"$1\"");
            Files.write(dst, t.getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    // ---------------------------------------------------------------- public.xml from the given R.java

    private void writePublicXml(Path publicXml, List<String[]> libs) throws IOException, MojoExecutionException {
        // real resource names (R field names turn '.' into '_'): collect from app + library res
        Map<String, String> realNames = new LinkedHashMap<>();
        // The app res copy is scanned first, so its dotted names win over a library's.
        List<Path> resDirs = new ArrayList<>();
        // publicXml is app-res/values/public.xml, so two parents up is the app res root.
        resDirs.add(publicXml.getParent().getParent());
        for (String[] l : libs) if (l[2] != null) resDirs.add(Path.of(l[2]));
        // Any named value-resource tag; group 2 is the name.
        Pattern named = Pattern.compile("<(style|declare-styleable|item|attr|string|color|dimen|bool|integer|array|string-array|integer-array|plurals|drawable|fraction)\\b[^>]*?\\bname=\"([^\"]+)\"");
        for (Path d : resDirs) {
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String n = f.getFileName().toString();
                    // Only files directly inside a values or values-* directory are scanned.
                    if (f.getParent().getFileName().toString().startsWith("values")) {
                        Matcher m = named.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                        while (m.find()) if (m.group(2).contains(".")) realNames.putIfAbsent(m.group(2).replace('.', '_'), m.group(2));
                    }
                }
            }
        }
        // type → field name → unsigned id, all sorted, which gives public.xml a stable order.
        Map<String, Map<String, Long>> ids = new TreeMap<>();
        for (File src : rSources) {
            String text = new String(Files.readAllBytes(src.toPath()), StandardCharsets.UTF_8);
            Map<String, int[]> arrays = new LinkedHashMap<>();
            Map<String, Integer> indexes = new LinkedHashMap<>();
            // Styleable fields are no resources of their own: arrays and index constants are kept
            // only to find the attrs they point to.
            for (Block b : blocks(text)) {
                if (b.type.equals("styleable")) {
                    Matcher a = ARR_FIELD.matcher(b.body);
                    while (a.find()) arrays.put(a.group(1), parseInts(a.group(2)));
                    Matcher m = INT_FIELD.matcher(b.body);
                    while (m.find()) indexes.put(m.group(1), (int) parse(m.group(2)));
                    continue;
                }
                // Every int field of the other inner classes is pinned; a later R source overrides
                // an earlier one with the same type and name.
                Matcher m = INT_FIELD.matcher(b.body);
                while (m.find()) ids.computeIfAbsent(b.type, k -> new TreeMap<>()).put(m.group(1), parse(m.group(2)));
            }
            // attrs of other packages used by the app's styleables also need the app's ids
            for (Map.Entry<String, Integer> e : indexes.entrySet()) {
                String field = e.getKey();
                String owner = null;
                // The owning array is the longest array name that prefixes the field followed by
                // "_": with arrays Foo and Foo_Bar, field Foo_Bar_size belongs to Foo_Bar and
                // names attr size.
                for (String a : arrays.keySet()) {
                    if (field.startsWith(a + "_") && (owner == null || a.length() > owner.length())) owner = a;
                }
                if (owner == null) continue;
                String attr = field.substring(owner.length() + 1);
                int[] arr = arrays.get(owner);
                // android: attrs and indexes beyond the array are skipped.
                if (attr.startsWith("android_") || e.getValue() >= arr.length) continue;
                // Masked to unsigned so the top byte reads 0x7f rather than a sign.
                long id = arr[e.getValue()] & 0xffffffffL;
                // Only ids whose top byte is 0x7f are pinned, and putIfAbsent keeps an id already
                // known for that attr.
                if ((id >>> 24) == 0x7f) ids.computeIfAbsent("attr", k -> new TreeMap<>()).putIfAbsent(attr, id);
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        for (Map.Entry<String, Map<String, Long>> t : ids.entrySet()) {
            for (Map.Entry<String, Long> e : t.getValue().entrySet()) {
                // style and attr names go back to dotted form when a values file declares one,
                // e.g. field Theme_App becomes Theme.App.
                String name = t.getKey().equals("style") || t.getKey().equals("attr") ? realNames.getOrDefault(e.getKey(), e.getKey()) : e.getKey();
                // Example: attr colorAccent with 0x7f040001 gives <public type="attr"
                // name="colorAccent" id="0x7f040001"/>.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, e.getValue()));
                n++;
            }
        }
        sb.append("</resources>\n");
        Files.write(publicXml, sb.toString().getBytes(StandardCharsets.UTF_8));
        // aapt1 checks public symbols before layouts define their @+id/ ids: declare them up front
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids.getOrDefault("id", new TreeMap<>()).keySet()) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        idx.append("</resources>\n");
        Files.write(publicXml.resolveSibling("public_ids.xml"), idx.toString().getBytes(StandardCharsets.UTF_8));
        getLog().info("public.xml: " + n + " ids pinned from " + rSources.size() + " R source(s)");
    }

    /** Every id of the given R sources must equal aapt's. */
    private void checkGivenIds(Symbols all) throws IOException, MojoExecutionException {
        List<String> bad = new ArrayList<>();
        int checked = 0;
        for (File src : rSources) {
            String text = new String(Files.readAllBytes(src.toPath()), StandardCharsets.UTF_8);
            for (Block b : blocks(text)) {
                if (b.type.equals("styleable")) {
                    Matcher a = ARR_FIELD.matcher(b.body);
                    while (a.find()) {
                        // R.txt keys look like "int[] styleable Name" and values like "{
                        // 0x7f040001, 0x7f040002 }", so braces are stripped before both sides are
                        // parsed and compared element by element.
                        String actual = all.values.get("int[] styleable " + a.group(1));
                        checked++;
                        if (actual == null || !Arrays.equals(parseInts(actual.replaceAll("[{}]", "")), parseInts(a.group(2)))) bad.add("styleable " + a.group(1));
                    }
                    continue;
                }
                Matcher m = INT_FIELD.matcher(b.body);
                while (m.find()) {
                    // A field that aapt did not produce counts as a mismatch too.
                    String actual = all.values.get("int " + b.type + " " + m.group(1));
                    checked++;
                    // parse compares unsigned values, so a given -1 equals aapt's 0xffffffff.
                    if (actual == null || parse(actual) != parse(m.group(2))) bad.add(b.type + " " + m.group(1) + " given " + m.group(2) + " aapt " + actual);
                }
            }
        }
        // Every mismatch is counted; the message lists only the first 50.
        if (!bad.isEmpty()) throw new MojoExecutionException(bad.size() + " R ids differ from aapt's:\n" + String.join("\n", bad.subList(0, Math.min(50, bad.size()))));
        getLog().info("R ids: all " + checked + " given fields match aapt's resource table");
    }

    /**
     * type is the inner class name, body the text between its braces.
     */
    private static final class Block { String type; String body; }

    /** Inner classes of R sources (one nesting level). */
    private static List<Block> blocks(String text) {
        List<Block> out = new ArrayList<>();
        Matcher m = CLASS.matcher(text);
        // Matching resumes right after each header, so a class nested inside a block is found as a
        // block of its own as well.
        while (m.find()) {
            if (m.group(1).equals("R")) continue;
            // Counts braces from just after the opening one until depth returns to 0; initializer
            // braces are balanced, so they never end a block early.
            int depth = 1, j = m.end();
            while (j < text.length() && depth > 0) {
                char c = text.charAt(j++);
                if (c == '{') depth++; else if (c == '}') depth--;
            }
            Block b = new Block();
            b.type = m.group(1);
            // j is one past the closing brace, so j - 1 leaves it out.
            b.body = text.substring(m.end(), j - 1);
            out.add(b);
        }
        return out;
    }

    /**
     * Whitespace is removed and the text split on commas; empty pieces from "{}" or a trailing
     * comma are skipped, so an empty initializer gives an empty array.
     */
    private static int[] parseInts(String s) {
        String[] p = s.replaceAll("\\s", "").split(",");
        List<Integer> r = new ArrayList<>();
        for (String x : p) if (!x.isEmpty()) r.add((int) parse(x));
        return r.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * Hex literals are read as non-negative longs and decimal ones masked to 32 bits, so "-1" and
     * "0xffffffff" both give 4294967295.
     */
    private static long parse(String s) {
        s = s.trim();
        return s.startsWith("0x") || s.startsWith("0X") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s) & 0xffffffffL;
    }

    // ---------------------------------------------------------------- R.txt -> R.java

    static final class Symbols {
        final Map<String, String> values = new LinkedHashMap<>(); // "int anim x" / "int[] styleable X" -> value

        /**
         * Each line splits into at most four fields, so an array value keeps its spaces; lines
         * with fewer fields are ignored.
         */
        static Symbols readRTxt(Path p) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) s.values.put(f[0] + " " + f[1] + " " + f[2], f[3]);
            }
            return s;
        }

        /** names: "type name" of the library's R.txt, or null for all symbols. */
        void writeJava(String pkg, Set<String> names, Path root) throws IOException {
            // Inner classes sorted by type name; within each, fields keep R.txt order.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (Map.Entry<String, String> e : values.entrySet()) {
                String[] k = e.getKey().split(" ");
                // k[1] is the type and k[2] the name; a library's filter drops every symbol its
                // own R.txt does not list.
                if (names != null && !names.contains(k[1] + " " + k[2])) continue;
                StringBuilder sb = types.computeIfAbsent(k[1], x -> new StringBuilder());
                if (k[0].equals("int[]")) sb.append("    public static final int[] ").append(k[2]).append(" = ").append(e.getValue()).append(";\n");
                else sb.append("    public static final int ").append(k[2]).append(" = ").append(e.getValue()).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                java.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n")
                    .append(t.getValue()).append("  }\n");
            }
            java.append("}\n");
            Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, java.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- utils

    private static String manifestPackage(File manifest) throws IOException, MojoExecutionException {
        // Reads the raw text; a manifest without a package attribute fails the goal.
        Matcher m = MANIFEST_PACKAGE.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
        if (!m.find()) throw new MojoExecutionException("no package attribute in " + manifest);
        return m.group(1);
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each target directory exists
            // before files are copied into it.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorted by path depth, deepest first, so files and subdirectories go before their
            // parents: a/b/c.xml, then a/b, then a.
            s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(x -> x.toFile().delete());
        }
    }
}
