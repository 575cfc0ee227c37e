package ua.telviro.build;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

/**
 * The source set of the build: every .kt and .java file under sourceDirectory except those named in
 * the excluded list (one path per line, relative to sourceDirectory; '#' starts a comment) and the
 * given R sources (aapt's R classes are compiled instead). The files are linked into outputDirectory,
 * which becomes the compile source root of kotlinc and javac, with the stubs folder beside it.
 */
@Mojo(name = "sources", defaultPhase = LifecyclePhase.GENERATE_SOURCES, threadSafe = true)
public class SourcesMojo extends AbstractMojo {
    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(required = true)
    private File sourceDirectory;

    @Parameter(required = true)
    private File excludedList;

    /** Paths (relative to sourceDirectory) that are never compiled, whatever the list says. */
    @Parameter
    private List<String> alwaysExcluded = new ArrayList<>();

    @Parameter(defaultValue = "${project.build.directory}/build-sources")
    private File outputDirectory;

    /** Stand-ins for outside code that no registry serves; compiled whole when the folder exists. */
    @Parameter
    private File stubsDirectory;

    @Override
    public void execute() throws MojoExecutionException {
        try {
            Set<String> excluded = readList(excludedList.toPath());
            List<String> stale = new ArrayList<>();
            for (String e : excluded) if (!Files.isRegularFile(sourceDirectory.toPath().resolve(e))) stale.add(e);
            if (!stale.isEmpty()) getLog().warn(stale.size() + " line(s) of " + excludedList + " name no file, e.g. " + stale.get(0));
            excluded.addAll(alwaysExcluded);

            Path out = outputDirectory.toPath();
            deleteTree(out);
            Files.createDirectories(out);
            Path root = sourceDirectory.toPath().toAbsolutePath().normalize();
            List<Path> all;
            try (Stream<Path> s = Files.walk(root)) {
                all = s.filter(Files::isRegularFile)
                        .filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
                        .sorted().collect(Collectors.toList());
            }
            int kept = 0;
            for (Path p : all) {
                String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path link = out.resolve(rel);
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, p);
                kept++;
            }
            project.getCompileSourceRoots().remove(sourceDirectory.getAbsolutePath());
            project.addCompileSourceRoot(out.toString());
            if (stubsDirectory != null && stubsDirectory.isDirectory()) project.addCompileSourceRoot(stubsDirectory.getAbsolutePath());
            getLog().info(String.format("sources: %d of %d files in the build, %d left out (%s)",
                    kept, all.size(), all.size() - kept, excludedList.getName()));
        } catch (IOException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }

    static Set<String> readList(Path list) throws IOException {
        return readList(list, null);
    }

    /** The paths of the list; with a mark, only those whose comment starts with it (e.g. "repeat"). */
    static Set<String> readList(Path list, String mark) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        if (!Files.isRegularFile(list)) return out;
        for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            String s = (hash >= 0 ? line.substring(0, hash) : line).trim();
            if (mark != null && (hash < 0 || !line.substring(hash + 1).trim().startsWith(mark))) continue;
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, java.nio.file.LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
