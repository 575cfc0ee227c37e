/*
 * Compiles every .kt and .java file under sourceDirectory, plus the files of the project's other
 * compile source roots, in two forked compiler runs and tallies their errors per file and per
 * area. execute wipes outputDirectory, gathers the sources, resolves the Kotlin compiler and its
 * Compose and Parcelize plugins through the repository system, runs kotlinc from an argument file,
 * then runs javac with kotlin-classes first on its class path. report then parses both logs, maps
 * each error path through rel onto the root-relative keys of the source list and groups the counts
 * through area. Exit codes of the compilers are never checked, so compile errors show up only in
 * the report.
 */
package ua.telviro.build;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.maven.artifact.DependencyResolutionRequiredException;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResult;
import org.eclipse.aether.resolution.DependencyRequest;

/**
 * Compiles the whole source tree, the excluded list ignored (but for the repeats it marks), and reports the errors: kotlinc (K2, with
 * the Compose and Parcelize plugins) over every .kt and .java file (with aapt's R classes and stubs/), then javac over every .java file
 * against the class path, aapt's R classes and the classes of the last normal build (Kotlin classes of
 * the whole tree exist only once it has no Kotlin error). Writes into outputDirectory the compilers'
 * output, errors-by-file.tsv (path, Kotlin errors, javac errors) and areas.tsv, and prints the table of
 * areas. Nothing of the normal build is changed; the goal never fails on compile errors.
 */
@Mojo(name = "whole-tree", requiresDependencyResolution = ResolutionScope.COMPILE, threadSafe = true)
public class WholeTreeMojo extends AbstractMojo {
    /**
     * Group 1 is a path without colons or whitespace ending in .kt or .java, line and column
     * optional, group 2 the message: "a/B.kt:12:5: error: unresolved reference" gives "a/B.kt".
     */
    private static final Pattern KOTLIN_ERROR = Pattern.compile("^([^:\\s]+\\.(?:kt|java))(?::\\d+:\\d+)?: error: (.*)$");
    /**
     * Matches only paths beginning with '/'; javac's following lines, such as the source excerpt
     * and caret, fail it and are skipped.
     */
    private static final Pattern JAVA_ERROR = Pattern.compile("^(/[^:]+\\.java):(\\d+): error: (.*)$");

    /**
     * Supplies compile source roots, class path, remote repositories and basedir, which is both
     * the compilers' working directory and the base rel resolves against.
     */
    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(defaultValue = "${repositorySystemSession}", readonly = true, required = true)
    private RepositorySystemSession repoSession;

    @Component
    private RepositorySystem system;

    @Parameter(required = true)
    private File sourceDirectory;

    @Parameter
    private List<String> alwaysExcluded = new ArrayList<>();

    /** Lines of this list marked "# repeat" name second copies of a class: they stay out here too. */
    @Parameter
    private File excludedList;

    /**
     * The root SourcesMojo fills with links to the filtered sources; it is skipped among compile
     * source roots because those links point at files already in sources.
     */
    @Parameter(defaultValue = "${project.build.directory}/build-sources")
    private File stagedSources;

    @Parameter(defaultValue = "${kotlin.version}")
    private String kotlinVersion;

    @Parameter(defaultValue = "${project.build.directory}/whole-tree")
    private File outputDirectory;

    /**
     * Heap for the forked kotlinc JVM and, as -J-Xmx, for javac.
     */
    @Parameter(property = "telviro.wholeTree.xmx", defaultValue = "10g")
    private String maxHeap;

    @Override
    public void execute() throws MojoExecutionException {
        try {
            Path out = outputDirectory.toPath();
            // Clearing first keeps classes and logs of an earlier run from mixing with this one;
            // the two class folders must exist before the compilers write into them.
            SourcesMojo.deleteTree(out);
            Files.createDirectories(out.resolve("kotlin-classes"));
            Files.createDirectories(out.resolve("java-classes"));
            // Absolute and normalized, so that relativize against walked paths and the startsWith
            // check in rel compare the same form.
            Path root = sourceDirectory.toPath().toAbsolutePath().normalize();

            // Only list lines whose comment starts with "repeat" apply; "a/B.kt # repeat" yields
            // "a/B.kt". With no list, only alwaysExcluded is dropped.
            Set<String> repeats = excludedList == null ? Set.of() : SourcesMojo.readList(excludedList.toPath(), "repeat");
            List<String> sources = new ArrayList<>();
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                    // rel uses '/' to match entries written with slashes, while sources keep the
                    // absolute path strings handed to the compilers.
                    if ((rel.endsWith(".kt") || rel.endsWith(".java")) && !alwaysExcluded.contains(rel) && !repeats.contains(rel)) sources.add(p.toString());
                }
            }
            List<String> generated = new ArrayList<>();
            for (String r : project.getCompileSourceRoots()) {
                // Missing roots are skipped since Files.walk would throw on them. Files found here
                // are not keys of perFile, so their errors usually land in the counts not tied to
                // a source file.
                if (new File(r).getAbsolutePath().equals(stagedSources.getAbsolutePath()) || !new File(r).isDirectory()) continue;
                try (Stream<Path> s = Files.walk(Path.of(r))) {
                    s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).forEach(p -> generated.add(p.toString()));
                }
            }
            List<String> classpath = new ArrayList<>(project.getCompileClasspathElements());
            // kotlinc compiles the whole tree itself, so its class path leaves out the normal
            // build's classes; javac gets them back below.
            classpath.remove(project.getBuild().getOutputDirectory());

            // kotlinc
            List<File> compiler = resolve("org.jetbrains.kotlin:kotlin-compiler-embeddable:" + kotlinVersion, true);
            // Non-transitive resolution yields exactly the plugin jar.
            File compose = resolve("org.jetbrains.kotlin:kotlin-compose-compiler-plugin-embeddable:" + kotlinVersion, false).get(0);
            File parcelize = resolve("org.jetbrains.kotlin:kotlin-parcelize-compiler:" + kotlinVersion, false).get(0);
            // With -no-stdlib and -no-reflect the Kotlin runtime must come from the project class
            // path.
            List<String> args = new ArrayList<>(List.of("-jvm-target", "17", "-no-stdlib", "-no-reflect", "-Xskip-metadata-version-check", "-Xnullability-annotations=@android.annotation:warn",
                    "-Xplugin=" + compose, "-Xplugin=" + parcelize, "-d", out.resolve("kotlin-classes").toString(),
                    "-classpath", String.join(File.pathSeparator, classpath)));
            args.addAll(sources);
            args.addAll(generated);
            Path kArgs = out.resolve("kotlinc.args");
            // Passing the arguments through an "@" file keeps the command line short however many
            // sources there are; each argument is quoted by quote.
            Files.write(kArgs, quote(args), StandardCharsets.UTF_8);
            long t0 = System.currentTimeMillis();
            Path kLog = out.resolve("kotlinc.log");
            String compilerPath = compiler.stream().map(File::toString).collect(Collectors.joining(File.pathSeparator));
            Files.write(out.resolve("kotlinc.classpath"), compilerPath.getBytes(StandardCharsets.UTF_8));
            // Runs K2JVMCompiler in a separate JVM with an 8 MB thread stack; its output and error
            // stream both go to kotlinc.log.
            run(List.of(javaExe(), "-Xmx" + maxHeap, "-Xss8m", "-cp", compilerPath,
                    "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + kArgs), kLog);
            getLog().info("kotlinc done in " + (System.currentTimeMillis() - t0) / 1000 + " s");

            // javac
            List<String> jcp = new ArrayList<>(classpath);
            // Class path order: this run's Kotlin classes, then the normal build output if it
            // exists, then dependencies. When kotlinc fails and writes no classes, Kotlin types
            // resolve from the last normal build instead.
            jcp.add(0, out.resolve("kotlin-classes").toString());
            if (new File(project.getBuild().getOutputDirectory()).isDirectory()) jcp.add(1, project.getBuild().getOutputDirectory());
            // -Xmaxerrs is raised so every error gets printed and counted; -implicit:none stops
            // class files for sources javac pulls in implicitly.
            List<String> jargs = new ArrayList<>(List.of("-proc:none", "-implicit:none", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000000",
                    "-XDshould-stop.ifError=FLOW", "-d", out.resolve("java-classes").toString(),
                    "-cp", String.join(File.pathSeparator, jcp)));
            // javac gets only .java files; Kotlin types reach it through the class folders.
            for (String f : sources) if (f.endsWith(".java")) jargs.add(f);
            for (String f : generated) if (f.endsWith(".java")) jargs.add(f);
            Path jArgs = out.resolve("javac.args");
            Files.write(jArgs, quote(jargs), StandardCharsets.UTF_8);
            t0 = System.currentTimeMillis();
            Path jLog = out.resolve("javac.log");
            run(List.of(javacExe(), "-J-Xmx" + maxHeap, "@" + jArgs), jLog);
            getLog().info("javac done in " + (System.currentTimeMillis() - t0) / 1000 + " s");

            report(root, sources, kLog, jLog);
        } catch (IOException | DependencyResolutionRequiredException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    /**
     * Counts errors per source file from both logs, writes errors-by-file.tsv and areas.tsv, and
     * logs a table with one row per area plus a total row.
     */
    private void report(Path root, List<String> sources, Path kLog, Path jLog) throws IOException {
        Map<String, int[]> perFile = new TreeMap<>();
        // Each source is seeded with zero counts, index 0 for kotlinc and 1 for javac, so files
        // without errors still count in their area; TreeMap keeps the rows sorted by path.
        for (String s : sources) perFile.put(root.relativize(Path.of(s)).toString(), new int[2]);
        int kOther = 0, jOther = 0;
        for (String line : Files.readAllLines(kLog, StandardCharsets.UTF_8)) {
            Matcher m = KOTLIN_ERROR.matcher(line);
            if (!m.matches()) {
                // Only pathless lines starting "error: " count as other; warnings and remaining
                // output are ignored.
                if (line.startsWith("error: ")) kOther++;
                continue;
            }
            // A path outside root, or one not among the sources, counts as other.
            int[] c = perFile.get(rel(root, m.group(1)));
            if (c != null) c[0]++; else kOther++;
        }
        for (String line : Files.readAllLines(jLog, StandardCharsets.UTF_8)) {
            Matcher m = JAVA_ERROR.matcher(line);
            if (!m.matches()) continue;
            int[] c = perFile.get(rel(root, m.group(1)));
            if (c != null) c[1]++; else jOther++;
        }
        StringBuilder byFile = new StringBuilder("# file\tkotlin_errors\tjavac_errors\n");
        Map<String, long[]> areas = new TreeMap<>(); // files, kt, java, kotlin errors, javac errors, files with errors
        for (Map.Entry<String, int[]> e : perFile.entrySet()) {
            int[] c = e.getValue();
            // Only files with at least one error get a line.
            if (c[0] + c[1] > 0) byFile.append(e.getKey()).append('\t').append(c[0]).append('\t').append(c[1]).append('\n');
            long[] a = areas.computeIfAbsent(area(e.getKey()), k -> new long[6]);
            a[0]++;
            // Sources hold only .kt and .java files, so anything not .kt is .java.
            if (e.getKey().endsWith(".kt")) a[1]++; else a[2]++;
            a[3] += c[0];
            a[4] += c[1];
            if (c[0] + c[1] > 0) a[5]++;
        }
        Files.write(outputDirectory.toPath().resolve("errors-by-file.tsv"), byFile.toString().getBytes(StandardCharsets.UTF_8));
        long[] total = new long[6];
        StringBuilder table = new StringBuilder(String.format("%-34s %6s %6s %6s %8s %8s %8s%n", "area", "files", ".kt", ".java", "kotlinc", "javac", "failing"));
        StringBuilder tsv = new StringBuilder("# area\tfiles\tkt\tjava\tkotlin_errors\tjavac_errors\tfiles_with_errors\n");
        for (Map.Entry<String, long[]> e : areas.entrySet()) {
            long[] a = e.getValue();
            for (int i = 0; i < 6; i++) total[i] += a[i];
            table.append(String.format("%-34s %6d %6d %6d %8d %8d %8d%n", e.getKey(), a[0], a[1], a[2], a[3], a[4], a[5]));
            tsv.append(e.getKey());
            for (long x : a) tsv.append('\t').append(x);
            tsv.append('\n');
        }
        table.append(String.format("%-34s %6d %6d %6d %8d %8d %8d%n", "total", total[0], total[1], total[2], total[3], total[4], total[5]));
        // The extra line appears only when some error could not be tied to a listed source.
        if (kOther + jOther > 0) table.append(String.format("errors not tied to a source file: kotlinc %d, javac %d%n", kOther, jOther));
        Files.write(outputDirectory.toPath().resolve("areas.tsv"), tsv.toString().getBytes(StandardCharsets.UTF_8));
        getLog().info("whole-tree errors per area (details: " + outputDirectory + "/errors-by-file.tsv, kotlinc.log, javac.log)\n" + table);
    }

    /** Areas: com/bank split into creditdnepr, data, domain and the flat folder; ua/telviro/ui by folder. */
    static String area(String rel) {
        // Outside the named prefixes, the area is the folder path cut to at most three segments:
        // "org/x/y/z/A.kt" gives "org/x/y", "a/B.kt" gives "a", and "A.kt" gives "(root)".
        String[] p = rel.split("/");
        if (rel.startsWith("com/bank/")) return p.length > 3 ? "com/bank/" + p[2] : "com/bank (flat)";
        if (rel.startsWith("ua/telviro/ui/")) return p.length > 4 ? "ua/telviro/ui/" + p[3] : "ua/telviro/ui (files)";
        if (rel.startsWith("ua/telviro/")) return p.length > 3 ? "ua/telviro/" + p[2] : "ua/telviro (files)";
        if (rel.startsWith("ua/nortazo/hubapp/")) return "ua/nortazo/hubapp";
        return p.length > 1 ? String.join("/", java.util.Arrays.copyOf(p, Math.min(p.length - 1, 3))) : "(root)";
    }

    /**
     * Relative compiler paths are resolved against basedir because the compilers ran there; a path
     * outside root comes back unchanged and so rarely matches a key.
     */
    private String rel(Path root, String path) {
        Path p = project.getBasedir().toPath().resolve(path).toAbsolutePath().normalize();
        return p.startsWith(root) ? root.relativize(p).toString() : path;
    }

    /**
     * Transitive mode collects the runtime-scope dependency closure, giving the compiler's full
     * class path; any failure is rethrown naming the coordinates.
     */
    private List<File> resolve(String coords, boolean transitive) throws MojoExecutionException {
        try {
            DefaultArtifact a = new DefaultArtifact(coords);
            List<File> out = new ArrayList<>();
            if (!transitive) {
                out.add(system.resolveArtifact(repoSession, new ArtifactRequest(a, project.getRemoteProjectRepositories(), null)).getArtifact().getFile());
                return out;
            }
            CollectRequest c = new CollectRequest(new Dependency(a, "runtime"), project.getRemoteProjectRepositories());
            for (ArtifactResult r : system.resolveDependencies(repoSession, new DependencyRequest(c, null)).getArtifactResults()) out.add(r.getArtifact().getFile());
            return out;
        } catch (Exception e) {
            throw new MojoExecutionException("cannot resolve " + coords + ": " + e.getMessage(), e);
        }
    }

    private static List<String> quote(List<String> args) {
        List<String> q = new ArrayList<>();
        // Backslashes and double quotes are escaped inside the quotes, so C:\a b becomes "C:\\a b"
        // in the argument file.
        for (String a : args) q.add("\"" + a.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        return q;
    }

    /**
     * Uses the JVM that runs Maven.
     */
    private static String javaExe() { return Path.of(System.getProperty("java.home"), "bin", "java").toString(); }

    private static String javacExe() {
        Path p = Path.of(System.getProperty("java.home"), "bin", "javac");
        // Falls back to "javac" on the PATH when the running Java home has no javac.
        return Files.isExecutable(p) ? p.toString() : "javac";
    }

    private void run(List<String> cmd, Path log) throws IOException, MojoExecutionException {
        // Blocks until the process exits; the log file is overwritten and the exit code is
        // ignored.
        Process p = new ProcessBuilder(cmd).directory(project.getBasedir()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        try {
            p.waitFor();
        } catch (InterruptedException e) {
            // Interrupting stops the compiler process before the goal fails.
            p.destroy();
            throw new MojoExecutionException("interrupted", e);
        }
    }
}
