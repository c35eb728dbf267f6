/*
 * Runs ResourceUtils and the project-related Utils helpers against a real workspace project.
 * Before each test a fresh project named PAYROLL is created and opened, and after it the project
 * is deleted with its contents, so tests share no resources. A JUnit temporary directory outside
 * the workspace is the target of a linked folder. The tests cover lookup by name and through
 * links, folder creation with the derived flag, project settings kept as persistent properties,
 * and nature checks on open and closed projects, including what gets logged.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorkspaceTest extends PluginTest {

    /**
     * A nature id that the tests only set in the description and check for.
     */
    private static final String NATURE = "org.eclipse.core.resources.testnature";

    private final NullProgressMonitor monitor = new NullProgressMonitor();

    private IProject project;

    /**
     * A temporary directory outside the workspace, which JUnit creates and removes for each test.
     */
    @TempDir
    File outside;

    @BeforeEach
    void createProject() throws Exception {
        project = ResourcesPlugin.getWorkspace().getRoot().getProject("PAYROLL");
        // create alone leaves the project closed, and open is needed before files can be added.
        project.create(monitor);
        project.open(monitor);
    }

    @AfterEach
    void deleteProject() throws Exception {
        // Forcing the delete and removing the content keeps the disk clear for the next test,
        // which creates the same name.
        project.delete(true, true, monitor);
    }

    @Test
    void findsResourcesAlsoIgnoringCaseAndThroughLinks() throws Exception {
        IFile file = project.getFile("src/PROG1.cbl");
        // Given a file handle, createFolderHelper makes the missing src folder and the file
        // itself.
        ResourceUtils.createFolderHelper(file, monitor, false);
        assertEquals(file, ResourceUtils.findResource(project, "src/PROG1.cbl"));
        // Lookup also matches a path that differs only in case.
        assertEquals(file, ResourceUtils.findResource(project, "src/prog1.CBL"));
        assertNull(ResourceUtils.findResource(project, "src/PROG2.cbl"));
        // The same name under another folder is not found, because the whole path has to match.
        assertNull(ResourceUtils.findResource(project, "lib/PROG1.cbl"));
        Files.writeString(new File(outside, "COPY1.cpy").toPath(), "01 A PIC X.");
        IFolder link = project.getFolder("copybooks");
        // Links copybooks to the temporary directory, so COPY1.cpy can be reached through the
        // project.
        link.createLink(outside.toURI(), IResource.NONE, monitor);
        // A file URL inside the linked directory maps back to the resource under the link.
        assertEquals(link.getFile("COPY1.cpy"),
                ResourceUtils.findLinkedResource(new File(outside, "COPY1.cpy").toURI().toURL(), project));
        // The OTHER project is never created, so it has no link and gives null.
        assertNull(ResourceUtils.findLinkedResource(new File(outside, "COPY1.cpy").toURI().toURL(),
                ResourcesPlugin.getWorkspace().getRoot().getProject("OTHER")));
        // The project's own location is not under any link, so it gives null.
        assertNull(ResourceUtils.findLinkedResource(project.getLocationURI().toURL(), project));
    }

    @Test
    void createFolderHelperCreatesMissingParentsAndMarksThemDerived() throws Exception {
        IFile file = project.getFile("gen/a/b/out.txt");
        // Passing true marks the new file and each folder it creates as derived.
        ResourceUtils.createFolderHelper(file, monitor, true);
        assertTrue(file.exists() && file.isDerived());
        assertTrue(project.getFolder("gen/a").exists() && project.getFolder("gen/a").isDerived());
        IFolder plain = project.getFolder("src/main");
        // A folder handle works too; with false, neither it nor its created parent is derived.
        ResourceUtils.createFolderHelper(plain, monitor, false);
        assertTrue(plain.exists() && plain.getParent().exists());
        assertFalse(plain.isDerived() || plain.getParent().isDerived());
        // Writing content and then calling again checks that an existing file is left in place
        // without an error.
        file.setContents(new ByteArrayInputStream("x".getBytes()), true, false, monitor);
        ResourceUtils.createFolderHelper(file, monitor, false);
        assertTrue(file.exists());
    }

    @Test
    void projectSettingsAreReadFromItsPersistentProperties() throws Exception {
        String name = project.getName();
        // The keys are built from the project name, so each project keeps its own settings.
        project.setPersistentProperty(Utils.buildProjectDBServer(name), "sqlServer");
        project.setPersistentProperty(Utils.buildProjectDB(name), "EZDB");
        project.setPersistentProperty(Utils.buildProjectSQLHost(name), "dbhost");
        project.setPersistentProperty(Utils.buildProjectSQLPort(name), "1433");
        project.setPersistentProperty(Utils.buildProjectSQLInstance(name), "MAIN");
        project.setPersistentProperty(Utils.buildProjectSQLUser(name), "ez");
        project.setPersistentProperty(Utils.buildProjectSQLPassw(name), "pw");
        assertEquals("sqlServer", Utils.getProjectDBServer(project));
        assertEquals("EZDB", Utils.getProjectDB(project));
        assertEquals("dbhost", Utils.getProjectSQLHost(project));
        assertEquals("1433", Utils.getProjectSQLPort(project));
        assertEquals("MAIN", Utils.getProjectSQLInstance(project));
        assertEquals("ez", Utils.getProjectSQLUser(project));
        assertEquals("pw", Utils.getProjectSQLPassw(project));
        // Every key shares the com.ez.internal qualifier.
        assertEquals("com.ez.internal", Utils.buildProjectDB(name).getQualifier());
        // Once the property is removed, the getter returns an empty string rather than null.
        project.setPersistentProperty(Utils.buildProjectSQLHost(name), null);
        assertEquals("", Utils.getProjectSQLHost(project));
        // A project that does not exist also gives an empty string.
        assertEquals("", Utils.getProjectDBServer(ResourcesPlugin.getWorkspace().getRoot().getProject("OTHER")));
    }

    @Test
    void hasNatureOnOpenAndClosedProjects() throws Exception {
        IProjectDescription description = project.getDescription();
        description.setNatureIds(new String[] {NATURE});
        // AVOID_NATURE_CONFIG writes the nature id without running the nature's configure step.
        project.setDescription(description, IResource.AVOID_NATURE_CONFIG, monitor);
        assertTrue(Utils.hasNature(project, NATURE));
        assertFalse(Utils.hasNature(project, "org.eclipse.jdt.core.javanature"));
        // hasNature is expected to answer false for a closed project and to log the reason.
        project.close(monitor);
        boolean info = InternalLogUtil.INFO;
        // INFO logging is switched on for this call only, so the closed-project message is
        // recorded, and then the old flag is restored.
        InternalLogUtil.INFO = true;
        try {
            assertFalse(Utils.hasNature(project, NATURE));
        } finally {
            InternalLogUtil.INFO = info;
        }
        // Two entries are expected: first an INFO entry naming the closed project, then the
        // missing-nature message.
        assertEquals("Project PAYROLL is closed.", logged.get(0).getMessage());
        assertEquals(IStatus.INFO, logged.get(0).getSeverity());
        assertEquals("Project PAYROLL does not have the requested nature.", logged.get(1).getMessage());
    }
}
