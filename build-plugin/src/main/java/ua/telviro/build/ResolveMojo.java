/*
 * Collects the dependency graph of the configured coordinates in a customised resolver session,
 * keeps one node per library, fetches each winner's .aar or .jar, and turns the results into files
 * and project dependencies. TypeUnifier, HighestVersionSelector and ExactRangeManager plug into
 * that session, so collection and conflict resolution follow the class comment's rules. execute
 * then walks the resolved graph with postOrder, asks packagingOf which file each unified node
 * stands for, and passes AARs through jetified and unpack. aars.txt becomes the input of the
 * resources goal. The added system-scope dependencies take effect only because the project's
 * cached dependency artifacts are cleared afterwards.
 */
package ua.telviro.build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.collection.CollectResult;
import org.eclipse.aether.collection.DependencyCollectionContext;
import org.eclipse.aether.collection.DependencyCollectionException;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.collection.DependencyManagement;
import org.eclipse.aether.collection.DependencyManager;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.graph.Exclusion;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;
import org.eclipse.aether.resolution.ArtifactResult;
import org.eclipse.aether.util.graph.manager.ClassicDependencyManager;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;

/**
 * Resolves a set of Android (AAR) and plain (JAR) coordinates the way Gradle does:
 * one conflict key per groupId:artifactId whatever the declared type (aar/jar), highest version wins,
 * exact ranges like [1.7.0] taken literally. Unpacks every AAR under outputDirectory and adds its
 * classes.jar (and libs/*.jar), plus every plain jar of the closure, to the project as system-scope
 * dependencies, so maven-compiler-plugin, kotlin-maven-plugin and surefire see them.
 * Writes outputDirectory/aars.txt: "package TAB dir" per AAR, dependents before their dependencies
 * (the -S order aapt needs), and outputDirectory/classpath.txt.
 * AARs listed in {@code jetify} (built against the old android.support libraries) are first run through
 * Google's jetifier (as Gradle's enableJetifier does): classes and XML then name the AndroidX classes.
 */
@Mojo(name = "resolve", defaultPhase = LifecyclePhase.INITIALIZE, threadSafe = true)
public class ResolveMojo extends AbstractMojo {
    /**
     * Matches a one-version range, either "[1.7.0]" or "[1.7.0, 1.7.0]", because the
     * back-reference demands the same text twice. "[1.0,2.0]" fails, so real ranges still go
     * through normal range resolution. Group 1 is the version.
     */
    private static final Pattern EXACT = Pattern.compile("^\\[([^,\\]\\[()]+)(?:,\\s*\\1)?\\]$");
    /**
     * First <packaging> value of a POM, found by plain text search rather than by parsing the
     * model; group 1 is the value without surrounding whitespace.
     */
    private static final Pattern PACKAGING = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>");
    /**
     * package attribute of the root <manifest> tag; DOTALL lets the tag span lines and [^>]*?
     * keeps the match inside the opening tag.
     */
    private static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(defaultValue = "${repositorySystemSession}", readonly = true, required = true)
    private RepositorySystemSession repoSession;

    @Component
    private RepositorySystem system;

    /** Top-level coordinates groupId:artifactId:version (AAR or JAR, found from the POM packaging). */
    @Parameter(required = true)
    private List<String> dependencies;

    /** groupId:artifactId:version that win over whatever the graph asks for (like Gradle's force). */
    @Parameter
    private List<String> forcedVersions = new ArrayList<>();

    /** groupId:artifactId (either part may be *) removed from the closure. */
    @Parameter
    private List<String> excludes = new ArrayList<>();

    /** groupId:artifactId of AARs to jetify (android/support/... references rewritten to androidx/...) before unpacking. */
    @Parameter
    private List<String> jetify = new ArrayList<>();

    /**
     * Root of the unpacked AARs (one groupId/artifactId-version directory each), the jetified
     * copies and the two list files.
     */
    @Parameter(defaultValue = "${project.build.directory}/aars")
    private File outputDirectory;

    /** Add the resolved jars to the project class path as system-scope dependencies. */
    @Parameter(defaultValue = "true")
    private boolean addToClasspath;

    @Override
    public void execute() throws MojoExecutionException {
        // Only used for the elapsed time in the final log line.
        long t0 = System.currentTimeMillis();
        List<RemoteRepository> repos = project.getRemoteProjectRepositories();

        // A copy of the build's session, so the custom manager and transformer apply to this
        // collection only and the build's own resolution keeps its defaults.
        DefaultRepositorySystemSession session = new DefaultRepositorySystemSession(repoSession);
        // Managed (forced) versions from the delegate are applied first; only when none applies is
        // an exact range reduced to its single version.
        session.setDependencyManager(new ExactRangeManager(new ClassicDependencyManager()));
        // TypeUnifier must run before ConflictResolver: the resolver's conflict key includes the
        // extension, so a library reached once as jar and once as aar would otherwise keep two
        // nodes.
        session.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
                new TypeUnifier(),
                new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                        new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));

        // Each exclude becomes one Exclusion: "com.foo" alone excludes every artifact of that
        // group, "com.foo:bar" one artifact; classifier and extension are always wildcards.
        List<Exclusion> exclusions = new ArrayList<>();
        for (String ex : excludes) {
            String[] p = ex.trim().split(":");
            exclusions.add(new Exclusion(p[0], p.length > 1 ? p[1] : "*", "*", "*"));
        }
        CollectRequest collect = new CollectRequest();
        collect.setRepositories(repos);
        // Every top-level coordinate is declared as a plain jar; TypeUnifier and packagingOf later
        // decide from its POM whether it is an AAR. The same exclusion list is attached to each
        // one, so it prunes their transitive dependencies as well.
        for (String c : dependencies) {
            String[] p = c.trim().split(":");
            if (p.length != 3) throw new MojoExecutionException("expected groupId:artifactId:version, got " + c);
            collect.addDependency(new Dependency(new DefaultArtifact(p[0], p[1], "", "jar", p[2]), "compile", false, exclusions));
        }
        // Each forced coordinate is managed twice, as jar and as aar, because management is looked
        // up per extension and the graph may reach the library with either type. Entries need all
        // three parts.
        for (String c : forcedVersions) {
            String[] p = c.trim().split(":");
            for (String ext : new String[] {"jar", "aar"}) {
                collect.addManagedDependency(new Dependency(new DefaultArtifact(p[0], p[1], "", ext, p[2]), null));
            }
        }

        CollectResult result;
        try {
            result = system.collectDependencies(session, collect);
        } catch (DependencyCollectionException e) {
            // A failed collection still carries the partial graph: its errors are logged and the
            // goal goes on with what was collected, failing only when there is no root at all.
            result = e.getResult();
            for (Exception x : result.getExceptions()) getLog().warn("collect: " + x.getMessage());
            if (result.getRoot() == null) throw new MojoExecutionException("dependency collection failed", e);
        }

        // dependents before dependencies (reverse post-order), one entry per groupId:artifactId
        List<DependencyNode> order = new ArrayList<>();
        // Reversing the post-order puts dependents first, e.g. root → A → B yields B, A and then
        // A, B.
        postOrder(result.getRoot(), Collections.newSetFromMap(new IdentityHashMap<>()), new LinkedHashSet<>(), order);
        Collections.reverse(order);

        // find the packaging of each winner from its POM, then fetch .aar or .jar
        List<ArtifactRequest> requests = new ArrayList<>();
        for (DependencyNode n : order) {
            Artifact a = n.getArtifact();
            String ext = a.getExtension();
            // Only unified nodes carry the synthetic "lib" extension; nodes with a classifier or
            // another type keep their declared extension and are fetched as they are.
            if ("lib".equals(ext)) {
                ext = packagingOf(session, repos, a);
                if (ext == null) continue; // pom-only module
            }
            // Rebuilt from the coordinates so the request names the real extension instead of
            // "lib".
            Artifact target = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), a.getClassifier(), ext, a.getVersion());
            requests.add(new ArtifactRequest(target, repos, null));
        }
        List<ArtifactResult> resolved;
        try {
            // All artifacts are fetched in one call; any single failure aborts the goal.
            resolved = system.resolveArtifacts(session, requests);
        } catch (ArtifactResolutionException e) {
            throw new MojoExecutionException("artifact resolution failed: " + e.getMessage(), e);
        }

        // groupId:artifactId of the dependencies the POM itself lists, taken before this goal adds
        // any.
        Set<String> declared = new LinkedHashSet<>();
        for (org.apache.maven.model.Dependency d : project.getDependencies()) declared.add(d.getGroupId() + ":" + d.getArtifactId());

        StringBuilder aars = new StringBuilder();
        StringBuilder cp = new StringBuilder();
        List<org.apache.maven.model.Dependency> added = new ArrayList<>();
        int aarCount = 0, jarCount = 0;
        try {
            // Results come back in request order, so aars.txt keeps dependents before their
            // dependencies.
            for (ArtifactResult r : resolved) {
                Artifact a = r.getArtifact();
                File f = a.getFile();
                String ga = a.getGroupId() + ":" + a.getArtifactId();
                List<File> jars = new ArrayList<>();
                if ("aar".equals(a.getExtension())) {
                    aarCount++;
                    // One directory per AAR, e.g. com.example:lib:1.2 unpacks to
                    // outputDirectory/com.example/lib-1.2.
                    File dir = new File(outputDirectory, a.getGroupId() + "/" + a.getArtifactId() + "-" + a.getVersion());
                    // The jetified copy lies beside that directory (…/lib-1.2-jetified.aar) and is
                    // unpacked instead of the downloaded file.
                    if (jetify.contains(ga)) f = jetified(f, new File(dir.getPath() + "-jetified.aar"));
                    unpack(f, dir);
                    File classes = new File(dir, "classes.jar");
                    if (classes.isFile()) jars.add(classes);
                    // listFiles gives null when libs/ does not exist, hence the check below.
                    File[] libs = new File(dir, "libs").listFiles((d, name) -> name.endsWith(".jar"));
                    if (libs != null) for (File l : libs) jars.add(l);
                    File manifest = new File(dir, "AndroidManifest.xml");
                    String pkg = null;
                    if (manifest.isFile()) {
                        // A manifest without a package attribute leaves pkg null, which is written
                        // as "-".
                        Matcher m = MANIFEST_PACKAGE.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                    // Three tab-separated fields: package or "-", absolute unpack directory,
                    // groupId:artifactId:version; the resources goal reads the first two.
                    aars.append(pkg == null ? "-" : pkg).append('\t').append(dir.getAbsolutePath()).append('\t')
                        .append(ga).append(':').append(a.getVersion()).append('\n');
                } else {
                    jarCount++;
                    jars.add(f);
                }
                // Every jar goes to classpath.txt, even when the project declares the library
                // itself.
                for (File j : jars) {
                    cp.append(j.getAbsolutePath()).append('\n');
                    if (declared.contains(ga)) continue; // the project's own declaration wins
                    org.apache.maven.model.Dependency d = new org.apache.maven.model.Dependency();
                    d.setGroupId(a.getGroupId());
                    // classes.jar and plain jars keep the artifactId; a libs/ jar gets a suffixed
                    // one, e.g. libs/extra.jar of AAR foo becomes foo__extra, so the entries
                    // coming from one AAR differ in artifactId.
                    d.setArtifactId(j.getName().equals("classes.jar") || !"aar".equals(a.getExtension())
                            ? a.getArtifactId() : a.getArtifactId() + "__" + j.getName().replace(".jar", ""));
                    d.setVersion(a.getVersion());
                    d.setType("jar");
                    d.setScope("system");
                    d.setSystemPath(j.getAbsolutePath());
                    added.add(d);
                }
            }
            // Created here as well, because a closure without AARs never made the directory.
            outputDirectory.mkdirs();
            Files.write(new File(outputDirectory, "aars.txt").toPath(), aars.toString().getBytes(StandardCharsets.UTF_8));
            Files.write(new File(outputDirectory, "classpath.txt").toPath(), cp.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new MojoExecutionException("unpacking failed", e);
        }
        if (addToClasspath) {
            project.getDependencies().addAll(added);
            // Maven resolved the project's dependencies before the first mojo ran; dropping the
            // dependency artifacts makes the next mojo (the compilers, surefire) resolve them again.
            project.setDependencyArtifacts(null);
        }
        // The last count is 0 when addToClasspath is off, since nothing was added.
        getLog().info(String.format("aar-maven-plugin: %d AARs + %d jars resolved (highest version wins) in %d ms; %d added to class path",
                aarCount, jarCount, System.currentTimeMillis() - t0, addToClasspath ? added.size() : 0));
    }

    /**
     * Fetches the POM of the same coordinates and maps its <packaging>: no element means jar,
     * "pom" returns null so the module is skipped, "aar" stays aar, and any other value (bundle,
     * for instance) is fetched as a jar. Every failure, including resolving the POM, becomes a
     * MojoExecutionException that names the artifact.
     */
    private String packagingOf(RepositorySystemSession session, List<RemoteRepository> repos, Artifact a) throws MojoExecutionException {
        try {
            Artifact pom = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom", a.getVersion());
            File f = system.resolveArtifact(session, new ArtifactRequest(pom, repos, null)).getArtifact().getFile();
            Matcher m = PACKAGING.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            String p = m.find() ? m.group(1) : "jar";
            if ("pom".equals(p)) return null;
            return "aar".equals(p) ? "aar" : "jar";
        } catch (Exception e) {
            throw new MojoExecutionException("cannot read POM of " + a, e);
        }
    }

    /**
     * Depth-first, with children emitted before their parent, so once reversed each node precedes
     * everything it depends on. The identity set stops revisiting nodes shared between branches;
     * the key set emits only the first node per groupId:artifactId:classifier; a null artifact
     * (the request's root) is never emitted.
     */
    private static void postOrder(DependencyNode n, Set<DependencyNode> seen, Set<String> keys, List<DependencyNode> out) {
        if (!seen.add(n)) return;
        for (DependencyNode c : n.getChildren()) postOrder(c, seen, keys, out);
        Artifact a = n.getArtifact();
        if (a != null && keys.add(a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getClassifier())) out.add(n);
    }

    /** Google's jetifier with its default config, as Gradle's enableJetifier runs it; redone only when the AAR is newer. */
    private static File jetified(File aar, File out) {
        // Reuses the earlier output unless the downloaded AAR is newer. A fresh output is newer
        // than the unpack marker, so unpack then redoes the directory.
        if (out.isFile() && out.lastModified() >= aar.lastModified()) return out;
        out.getParentFile().mkdirs();
        // Runs the processor with its default configuration over one input-to-output mapping.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
            .transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
        return out;
    }

    private static void unpack(File zip, File dir) throws IOException {
        // The marker is created only after every entry is written, so an extraction cut short is
        // redone on the next build; a marker at least as new as the zip means the directory is
        // current.
        File marker = new File(dir, ".unpacked");
        if (marker.isFile() && marker.lastModified() >= zip.lastModified()) return;
        // Old contents go first, so files dropped from a newer AAR do not survive.
        deleteTree(dir);
        dir.mkdirs();
        byte[] buf = new byte[65536];
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                File out = new File(dir, e.getName());
                // Entries whose canonical path falls outside dir, such as names containing ../,
                // are skipped.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) continue;
                if (e.isDirectory()) { out.mkdirs(); continue; }
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    // read returns -1 at the end of the current entry, which ends the copy of that
                    // entry only.
                    for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
                }
            }
        }
        marker.createNewFile();
    }

    /**
     * Depth-first, so each directory is already emptied when its own delete runs.
     */
    private static void deleteTree(File f) {
        File[] kids = f.listFiles();
        if (kids != null) for (File k : kids) deleteTree(k);
        f.delete();
    }

    /** Gives jar- and aar-typed references to the same library one conflict key. */
    static final class TypeUnifier implements DependencyGraphTransformer {
        /**
         * Rewrites nodes in place and returns the same root.
         */
        @Override
        public DependencyNode transformGraph(DependencyNode node, DependencyGraphTransformationContext context) {
            visit(node, Collections.newSetFromMap(new IdentityHashMap<>()));
            return node;
        }

        private void visit(DependencyNode n, Set<DependencyNode> seen) {
            if (!seen.add(n)) return;
            Artifact a = n.getArtifact();
            // Only classifier-less jar and aar nodes are renamed to the shared "lib" extension,
            // keeping properties and any file; a classified jar such as sources stays a separate
            // key.
            if (a != null && a.getClassifier().isEmpty() && ("jar".equals(a.getExtension()) || "aar".equals(a.getExtension()))) {
                n.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "lib", a.getVersion(), a.getProperties(), a.getFile()));
            }
            for (DependencyNode c : n.getChildren()) visit(c, seen);
        }
    }

    /** Gradle's rule: the highest requested version wins. */
    static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
        /**
         * The first item starts as winner; a later item replaces it when its version is higher, or
         * equal and nearer the root. Example: 1.2.0 at depth 2 against 1.3.0 at depth 4 gives
         * 1.3.0; two 1.2.0 items at depths 3 and 2 give the depth-2 one; equal version and depth
         * keep the earlier item.
         */
        @Override
        public void selectVersion(ConflictResolver.ConflictContext context) {
            ConflictResolver.ConflictItem best = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                if (best == null) { best = item; continue; }
                int c = item.getNode().getVersion().compareTo(best.getNode().getVersion());
                if (c > 0 || (c == 0 && item.getDepth() < best.getDepth())) best = item;
            }
            context.setWinner(best);
        }
    }

    /** Turns exact ranges such as [1.7.0] into plain versions (no metadata look-up needed). */
    static final class ExactRangeManager implements DependencyManager {
        private final DependencyManager delegate;

        ExactRangeManager(DependencyManager delegate) { this.delegate = delegate; }

        @Override
        public DependencyManagement manageDependency(Dependency dependency) {
            // A version from the delegate, i.e. a forced version, takes precedence over the
            // exact-range shortcut.
            DependencyManagement m = delegate.manageDependency(dependency);
            if (m != null && m.getVersion() != null) return m;
            Matcher x = EXACT.matcher(dependency.getArtifact().getVersion());
            if (x.matches()) {
                // When the delegate manages nothing, a new management object holding only the
                // version is returned; a version that is no exact range leaves m as the delegate
                // gave it, possibly null.
                if (m == null) m = new DependencyManagement();
                // Example: "[1.7.0]" becomes "1.7.0", which the collector then treats as a fixed
                // version.
                m.setVersion(x.group(1).trim());
            }
            return m;
        }

        @Override
        public DependencyManager deriveChildManager(DependencyCollectionContext context) {
            // The wrapper is reused when the delegate returns itself, so management that does not
            // change keeps the same manager instance.
            DependencyManager d = delegate.deriveChildManager(context);
            return d == delegate ? this : new ExactRangeManager(d);
        }

        @Override
        public boolean equals(Object o) {
            // Equality follows the delegate only, so two wrappers around equal managers compare
            // equal.
            return o instanceof ExactRangeManager && ((ExactRangeManager) o).delegate.equals(delegate);
        }

        @Override
        public int hashCode() { return Objects.hash(ExactRangeManager.class, delegate); }
    }
}
