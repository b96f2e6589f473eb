/*
 * Orders Location values for the silver.core Ord class, and the class defines only the lte member.
 * It compares filename as a string, then line and column as integers. Each field read decorates
 * the argument again in the shared top-level context and takes a synthesized attribute inside a
 * Thunk. That Thunk is handed to the String or Integer instance. The Eq superclass is the Location
 * Eq instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_Ord_silver_core_Location implements COrd {

	/**
	 * Top-level context against which each argument is decorated, with no inherited attributes
	 * supplied.
	 */
	static final DecoratedNode context = TopNode.singleton;


	/**
	 * Returns a new Location Eq instance on each call; it needs no dictionaries because Location
	 * has no type parameters.
	 */
	@Override public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_silver_core_Location();
	}

	/**
	 * Builds a new two-argument factory per call; args[0] and args[1] are the Locations, and named
	 * arguments are unused.
	 */
	@Override public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			// Java's && binds tighter than ||, so this reads filename1 < filename2, or equal
			// filenames and (line1 < line2, or equal lines and column1 <= column2);
			// short-circuiting skips later comparisons once the result is known. For a.sv:3:5
			// against a.sv:3:7 both the filename and line tests fall through to 5 <= 7, giving
			// true.
			@Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotAllowedHere) {
				// filename, then line, then column
				return (Boolean) new Isilver_core_Ord_String().getMember_lt().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_filename__ON__silver_core_Location);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_filename__ON__silver_core_Location);
					}
				})}, null) || (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_filename__ON__silver_core_Location);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_filename__ON__silver_core_Location);
					}
				})}, null) && ((Boolean) new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_line__ON__silver_core_Location);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_line__ON__silver_core_Location);
					}
				})}, null) || (Boolean) new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_line__ON__silver_core_Location);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_line__ON__silver_core_Location);
					}
				})}, null) && (Boolean) new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_column__ON__silver_core_Location);
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_core_column__ON__silver_core_Location);
					}
				})}, null));
			}
			@Override public final TypeRep getType() {
				// Type is Location to Location to Boolean, a two-argument function with no named
				// parameters.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Boolean"));
			}
			@Override public final String toString() {
				// Label giving the source position of the lambda, returned when the factory is
				// printed.
				return "lambda at silver:core:Ord.sv:279:8";
			}
		};
	}

}
