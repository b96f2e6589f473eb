/*
 * Supplies an equality instance for UniqueRefSite values whose eq compares two sites only by their
 * refSet annotations. The comparison is handed to the list equality instance built over string
 * equality. Both arguments are wrapped in thunks, so each refSet is demanded only when the list
 * comparison reaches it.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_analysis_uniqueness_UniqueRefSite implements CEq {

	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Eq_silver_compiler_analysis_uniqueness_UniqueRefSite() {}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@SuppressWarnings("unchecked")
			@Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// No other annotation takes part. Two sites with different refFlowDeps or source
				// locations but equal refSet lists compare as equal.
				return ((NodeFactory<Boolean>)Util.<Object>uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_String()).getMember_eq())).invoke(originCtx, new Object[] {
				new Thunk(new Thunk.Evaluable() {@Override public final Object eval() {
					return ((ArefSet) Util.demandIndex(args, 0)).getAnno_silver_compiler_analysis_uniqueness_refSet();}
				}),
				new Thunk(new Thunk.Evaluable() {@Override public final Object eval() {
					return ((ArefSet) Util.demandIndex(args, 1)).getAnno_silver_compiler_analysis_uniqueness_refSet();}
				})}, null);}
			// The reported type is a two-argument function taking two UniqueRefSite values and
			// returning Boolean, which matches the two indexes read from args.
			@Override public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite")), new BaseTypeRep("Boolean")); } 
			@Override public final String toString() { return "lambda at silver:compiler:analysis:uniqueness:UniqueRefSite.sv:36:7"; }
		};
	}

}
