// Stand-in replacing svParser, the parser of grammar source files that the parser generator would build from the compiler's concrete syntax (neither is in this tree).
package silver.compiler.sourceparser;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

/**
 * The parser of grammar source files, as the driver takes it: a function from a file's text and
 * its name to a ParseResult of Root. No parser is present, so every file fails to parse, with a
 * parse error that says so.
 */
public final class PsvParser {

	public static final String MESSAGE = "no parser for grammar source files is present in this build";

	private PsvParser() {
	}

	public static silver.core.NParseResult invoke(final OriginContext originCtx, final Object stringToParse, final Object filenameToReport) {
		return new silver.core.PparseFailed(new silver.core.PunknownParseError(new StringCatter(MESSAGE), filenameToReport), ConsCell.nil);
	}

	public static final NodeFactory<silver.core.NParseResult> factory = new NodeFactory<silver.core.NParseResult>() {
		@Override
		public final silver.core.NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PsvParser.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:ParseResult"), new common.BaseTypeRep("silver:compiler:definition:core:Root")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:sourceparser:svParser";
		}
	};
}
