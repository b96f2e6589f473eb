package common;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

/**
 * The token threaded through IO actions: each action is performed when its token is demanded and
 * gives back the token that follows it (alone, or in an IOVal with the action's result).
 */
public final class IOToken {

	/**
	 * The only instance; actions return it, so sequencing comes only from which token is demanded
	 * next.
	 */
	public static final IOToken singleton = new IOToken();

	private IOToken() {
	}

	/** The directory relative paths are taken from: where the program was started. */
	private static final String cwd = System.getProperty("user.dir");

	/**
	 * Relative paths go against the start directory, e.g. "out/a.txt" started in D gives
	 * D/out/a.txt.
	 */
	private static Path path(final StringCatter s) {
		final Path p = Paths.get(s.toString());
		return p.isAbsolute() ? p : Paths.get(cwd).resolve(p);
	}

	private static silver.core.NIOVal ioval(final Object value) {
		return new IOVal(singleton, value);
	}

	public IOToken print(final StringCatter s) {
		// Flushed at once so output appears in the order the actions run, even when interleaved
		// with stderr.
		System.out.print(s.toString());
		System.out.flush();
		return this;
	}

	public IOToken eprint(final StringCatter s) {
		System.err.print(s.toString());
		System.err.flush();
		return this;
	}

	public IOToken writeFile(final StringCatter file, final StringCatter contents) {
		try {
			// Files.write creates the file or truncates an existing one; a missing parent
			// directory fails with an IOException.
			Files.write(path(file), contents.toString().getBytes(StandardCharsets.UTF_8));
			return this;
		} catch (final IOException e) {
			throw new SilverError("Error writing file " + file + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The value of an environment variable, or the empty string when it is not set.
	 */
	public StringCatter envVar(final StringCatter name) {
		final String v = System.getenv(name.toString());
		return new StringCatter(v == null ? "" : v);
	}

	/**
	 * End the program with the given status.
	 */
	public IOToken exit(final Integer status) {
		// Both streams are flushed first because System.exit does not return and buffered output
		// would be lost.
		System.out.flush();
		System.err.flush();
		System.exit(status);
		// Never reached; it is there only for the declared return type.
		return this;
	}

	public silver.core.NIOVal readLineStdin() {
		try {
			final String line = stdin().readLine();
			// End of input is an error rather than an empty string, so an empty line stays
			// distinct from end of stream.
			if (line == null)
				throw new SilverError("readLineStdin: end of input");
			return ioval(new StringCatter(line));
		} catch (final IOException e) {
			throw new SilverError("readLineStdin failed: " + e.getMessage(), e);
		}
	}

	private static BufferedReader stdinReader;

	/**
	 * One reader serves the whole program: it reads ahead, so a fresh reader per call would drop
	 * buffered lines.
	 */
	private static synchronized BufferedReader stdin() {
		if (stdinReader == null)
			stdinReader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		return stdinReader;
	}

	public silver.core.NIOVal readFile(final StringCatter s) {
		try {
			// Decoded as UTF-8, the same charset writeFile encodes with.
			return ioval(new StringCatter(new String(Files.readAllBytes(path(s)), StandardCharsets.UTF_8)));
		} catch (final IOException e) {
			throw new SilverError("Error reading file " + s + ": " + e.getMessage(), e);
		}
	}

	public silver.core.NIOVal readByteFile(final StringCatter s) {
		try {
			return ioval(Files.readAllBytes(path(s)));
		} catch (final IOException e) {
			throw new SilverError("Error reading file " + s + ": " + e.getMessage(), e);
		}
	}

	public IOToken writeBinaryFile(final StringCatter s, final byte[] contents) {
		try {
			Files.write(path(s), contents);
			return this;
		} catch (final IOException e) {
			throw new SilverError("Error writing file " + s + ": " + e.getMessage(), e);
		}
	}

	public silver.core.NIOVal isFile(final StringCatter s) {
		return ioval(Files.isRegularFile(path(s)));
	}

	public silver.core.NIOVal isDirectory(final StringCatter s) {
		return ioval(Files.isDirectory(path(s)));
	}

	/**
	 * The names of the entries of a directory (nil when it cannot be read).
	 */
	public silver.core.NIOVal listContents(final StringCatter s) {
		// list() gives null when the path is not a readable directory; that case yields nil.
		final String[] names = path(s).toFile().list();
		ConsCell result = ConsCell.nil;
		if (names != null) {
			// Sorted so the order does not depend on the file system; consing from the last name
			// keeps it ascending, e.g. {b, a} becomes [a, b].
			java.util.Arrays.sort(names);
			for (int i = names.length - 1; i >= 0; i--)
				result = new ConsCell(new StringCatter(names[i]), result);
		}
		return ioval(result);
	}

	/**
	 * Create the directory and any missing parents; true if it now exists as a new directory.
	 */
	public silver.core.NIOVal mkdir(final StringCatter s) {
		// False also when the directory already existed or could not be made.
		return ioval(path(s).toFile().mkdirs());
	}

	public silver.core.NIOVal cwd() {
		return ioval(new StringCatter(cwd));
	}

	/**
	 * Delete the plain files in a directory (not its subdirectories); true if all went.
	 */
	public silver.core.NIOVal deleteDirFiles(final StringCatter s) {
		final File[] files = path(s).toFile().listFiles();
		// A path that cannot be listed counts as failure; subdirectories are skipped and do not
		// count.
		boolean ok = files != null;
		if (files != null)
			for (final File f : files)
				if (f.isFile())
					ok &= f.delete();
		return ioval(ok);
	}

	/**
	 * Delete the named files (a list of Strings); true if all went.
	 */
	public silver.core.NIOVal deleteFiles(final ConsCell files) {
		boolean ok = true;
		// Every file is tried even after a failure; the head of each cell must be a StringCatter.
		for (ConsCell c = files; !c.nil(); c = c.tail())
			ok &= path((StringCatter) c.head()).toFile().delete();
		return ioval(ok);
	}

	/**
	 * Run a random generator with a fresh source.
	 */
	public silver.core.NIOVal runRandomGen(final OriginContext originCtx, final silver.core.NRandomGen r) {
		// An unseeded Random, so each run draws a different sequence.
		return ioval(RandomGen.run(originCtx, new java.util.Random(), r));
	}

	@Override
	public String toString() {
		return "IOToken";
	}

	/**
	 * The pair of the token after an action and the action's result: the IOVal production
	 * (silver:core:ioval), whose io and iovalue attributes are its two children.
	 */
	public static final class IOVal extends silver.core.NIOVal {

		private final Object io;
		private final Object value;

		public IOVal(final Object io, final Object value) {
			super(false);
			this.io = io;
			this.value = value;
		}

		@Override
		public Lazy getSynthesized(final int index) {
			// io is child 0 and iovalue child 1, both handed out as stored; any other index has no
			// equation here (null).
			if (index == silver.core.Init.silver_core_io__ON__silver_core_IOVal)
				return (context) -> context.childAsIs(0);
			if (index == silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)
				return (context) -> context.childAsIs(1);
			return null;
		}

		@Override
		public TypeRep getType() {
			// Forces the value, since its type is read from the value itself.
			return new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), Reflection.getType(Util.demand(value)));
		}

		@Override
		public String getName() {
			return "silver:core:ioval";
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			throw new SilverInternalError("IO results cannot be reflected");
		}

		@Override
		public int getNumberOfChildren() {
			return 2;
		}

		@Override
		public Object getChild(final int index) {
			// getChild forces the stored child; getChildLazy below hands it out unforced.
			return Util.demand(index == 0 ? io : value);
		}

		@Override
		public Object getChildLazy(final int index) {
			return index == 0 ? io : value;
		}

		@Override
		public Lazy getChildDecSite(final int index) {
			return null;
		}

		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			return null;
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			return null;
		}

		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			return null;
		}

		@Override
		public int getNumberOfLocalAttrs() {
			return 0;
		}

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public Lazy getLocal(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError("ioval has no locals");
		}

		@Override
		public boolean hasForward() {
			return false;
		}

		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("ioval does not forward");
		}

		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("ioval does not forward");
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			return this;
		}

	}

}
