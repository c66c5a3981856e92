/*
 * Exercises the jp_os file commands in a temporary folder: mkdir, rename, rm, stat, the path
 * commands and ls. Relative names are resolved against the path jp_os keeps, which setPath and cd
 * change, and not against the JVM's working directory. A failing command raises jp_os.error; left
 * uncaught it prints as OSError with its message.
 */
package hades.jpshell;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCommandsTest extends ShellTestCase
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test public void makeRenameStatAndRemove() throws Exception
  {
    String dir = tmp.getRoot().getPath();
    type("jp_os.mkdir(\"" + dir + "/d\")", "jp_os.rename(\"" + dir + "/d\", \"" + dir + "/e\")");
    assertTrue(new File(dir, "e").isDirectory());
    assertFalse(new File(dir, "d").exists());
    java.nio.file.Files.write(new File(dir, "f.txt").toPath(), "hello".getBytes());
    String stat = (String) eval("jp_os.stat(\"" + dir + "/f.txt\")");
    // The 5 in the stat line is the byte size of "hello"; a month, day and time follow it.
    assertTrue(stat, stat.matches("1  1  5           [A-Z][a-z]{2} \\d\\d \\d\\d:\\d\\d"));
    type("jp_os.rm(\"" + dir + "/e\")");
    assertFalse(new File(dir, "e").exists());
  }

  @Test public void failuresRaiseJpOsError()
  {
    String missing = tmp.getRoot().getPath() + "/missing";
    // An uncaught failure prints a traceback ending with the OSError line.
    assertTrue(type("jp_os.rm(\"" + missing + "\")")
      .endsWith("OSError: couldn't delete file or directory\n"));
    // Once caught as jp_os.error, the error prints only its message.
    assertEquals("couldn't rename file or directory\n", type("try:",
      "    jp_os.rename(\"" + missing + "\", \"" + missing + "2\")",
      "except jp_os.error, e:",
      "    print e"));
    // Making a directory that already exists fails.
    type("jp_os.mkdir(\"" + tmp.getRoot() + "\")");
    assertTrue(out.toString().endsWith("OSError: couldn't make directory\n"));
  }

  @Test public void currentPathAndListing() throws Exception
  {
    String dir = tmp.getRoot().getPath();
    // Before any setPath, jp_os's path is the JVM's working directory.
    assertEquals(new File("").getAbsolutePath(), eval("jp_os.getPath()"));
    assertEquals(dir + "\n", type("jp_os.setPath(\"" + dir + "\")"));
    // cd prints the new path even though sub does not exist yet, so it does not check that the
    // directory exists.
    assertEquals(dir + "/sub\n", type("jp_os.cd(\"sub\")"));
    assertEquals(dir + "\n", type("jp_os.cd(\"..\")"));
    assertEquals(dir + "\n", type("p = jp_os.pwd()"));
    assertEquals(dir, eval("p"));
    tmp.newFile("a.txt");
    String listing = type("jp_os.ls()");
    // The listing starts with . and .., then the entries; each name is followed by its columns.
    assertTrue(listing, listing.startsWith(".\n..\na.txt "));
  }

  @Test public void namesAreTakenInTheCurrentPath() throws Exception
  {
    File sub = tmp.newFolder("sub");
    java.nio.file.Files.write(new File(sub, "f.txt").toPath(), "hello".getBytes());
    type("jp_os.setPath(\"" + tmp.getRoot() + "\")", "jp_os.cd(\"sub\")",
      "jp_os.mkdir(\"d\")", "jp_os.rename(\"f.txt\", \"g.txt\")");
    assertTrue(new File(sub, "d").isDirectory());
    assertTrue(new File(sub, "g.txt").isFile());
    String listing = type("jp_os.ls()");
    // Directories appear with a trailing "/", and names are padded to a fixed width before the
    // columns.
    assertTrue(listing, listing.matches("(?s).*\nd/ +1  1  \\d+ .*"));
    assertTrue(listing, listing.contains("\ng.txt                          1  1  5 "));
    type("jp_os.rm(\"d\")");
    assertFalse(new File(sub, "d").exists());
  }
}
