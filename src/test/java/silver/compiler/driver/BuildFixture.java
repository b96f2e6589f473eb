package silver.compiler.driver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.*;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;

/**
 * What the tests of a build through Main.run share: terms of a file built from the productions (all
 * on line 1, at the columns given), a source parser that hands them over, a home holding grammars,
 * and a run of the start that captures what it prints.
 */
public final class BuildFixture {

	private BuildFixture() {
	}

	public static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	public static NLocation loc(final String file, final int col) {
		return new Ploc(s(file), 1, col, 1, col + 1, col, col + 1);
	}

	public static NName name(final String file, final String id, final int col) {
		// The token and the name node share one location, so either one reports at the same
		// column.
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, col)), loc(file, col));
	}

	public static NExpr var(final String file, final String id, final int col) {
		return new PbaseExpr(false, new PqNameId(false, name(file, id, col), loc(file, col)), loc(file, col));
	}

	public static Object integer(final String file, final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, col)), loc(file, col));
	}

	/** 'function <fn> <result> ::= <param>::<type> { return <returned>; }', the result at 11, the return at 36. */
	public static NAGDcl function(final String file, final String fn, final Object result, final String param, final Object type, final NExpr returned) {
		// The columns are fixed whatever the names' lengths: the result at 11, '::=' at 19, the
		// parameter at 23, '::' at 24, the empty tail at 33. Messages about the result land at
		// 1:11.
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, result, loc(file, 11)), new TCCEQ_t(s("::="), loc(file, 19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name(file, param, 23), new TColonColon_t(s("::"), loc(file, 24)), type, loc(file, 23)),
						new PproductionRHSNil(false, loc(file, 33)), loc(file, 23)), loc(file, 11));
		// The body opens at 34 and the return sits at 36, so a type mismatch on the return prints
		// at 1:36. The ';' is at 67 and the '}' at 69.
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(file, 34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(file, 36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(file, 36)),
						returned, new TSemi_t(s(";"), loc(file, 67)), loc(file, 36)), loc(file, 36)),
				new TRCurly_t(s("}"), loc(file, 69)), loc(file, 34));
		// 'function' sits at 0 and the name at 9; the whole declaration reports at column 0.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(file, 0)), name(file, fn, 9), sig, body, loc(file, 0));
	}

	/** 'function <fn> <result> ::= x::Integer { return x; }' */
	public static NAGDcl function(final String file, final String fn, final Object result) {
		// The parameter's type sits at 26 and the returned x at 43.
		return function(file, fn, result, "x", integer(file, 26), var(file, "x", 43));
	}

	/** A file with the given imports and declarations. */
	public static NRoot root(final String file, final NImportStmts imports, final NAGDcl... dcls) {
		// The empty tail sits at 70, past the '}' at 69. With no declarations the file is just
		// this tail.
		NAGDcls ds = new PnilAGDcls(false, loc(file, 70));
		// Built back to front so the file lists the declarations in the order given.
		for (int i = dcls.length - 1; i >= 0; i--) {
			ds = new PconsAGDcls(false, dcls[i], ds, loc(file, 0));
		}
		return new Proot(false, null, null, imports, ds, loc(file, 0));
	}

	/** A file with no imports and the given declarations. */
	public static NRoot root(final String file, final NAGDcl... dcls) {
		return root(file, new PnilImportStmts(false, loc(file, 0)), dcls);
	}

	/** The source parser is a stand-in that parses nothing; this one gives each file the tree built for its path. */
	public static NodeFactory<NParseResult> parser(final Function<String, NRoot> tree) {
		return new NodeFactory<NParseResult>() {
			@Override
			public NParseResult invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[1] is read as the path of the file being parsed, and tree is applied again
				// on each call. Every file comes back as a successful parse of that tree.
				return new silver.core.PparseSucceeded(tree.apply(args[1].toString()), ConsCell.nil);
			}

			@Override
			public TypeRep getType() {
				// Reports the same type as PsvParser.factory.
				return silver.compiler.sourceparser.PsvParser.factory.getType();
			}
		};
	}

	/** A home in dir with its generated and standard grammar directories, and a file under src/ for each path given. */
	public static Path home(final Path dir, final String... files) throws Exception {
		// The start is given this directory as its home; src/ is created only when at least one
		// file is listed.
		Files.createDirectories(dir.resolve("generated"));
		Files.createDirectories(dir.resolve("grammars"));
		for (final String f : files) {
			Files.createDirectories(dir.resolve("src").resolve(f).getParent());
			// The file holds one newline. With parser(...) the tree comes from the function, not
			// from this text, and tests using PsvParser.factory write over it.
			Files.writeString(dir.resolve("src").resolve(f), "\n");
		}
		return dir;
	}

	/** A run of the start: its exit code, and what it printed on standard output and standard error. */
	public record Run(int code, String out, String err) {
	}

	/** Runs the start with the flags given on home h (its src/ on the grammar path) and the grammars given. */
	public static Run build(final Path h, final NodeFactory<NParseResult> parser, final String[] flags, final String... grammars) {
		// Flags come first, then the home and the grammar path, and the grammar names last.
		final java.util.List<String> args = new java.util.ArrayList<String>(java.util.List.of(flags));
		args.addAll(java.util.List.of("--silver-home", h.toString(), "-I", h.resolve("src").toString()));
		args.addAll(java.util.List.of(grammars));
		// System.out and System.err are replaced for the run and put back in finally, even if
		// Main.run throws.
		final PrintStream oldOut = System.out, oldErr = System.err;
		final ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true));
		System.setErr(new PrintStream(e, true));
		try {
			final int code = Main.run(args.toArray(new String[0]), parser);
			return new Run(code, o.toString(), e.toString());
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
	}
}
