/*
 * Defines the production for a propagate statement over one inherited attribute of a threaded
 * pair. It holds four children (isCol, rev, inh as an already decorated QName, and syn as a plain
 * string) plus a location annotation. Nodes are built through the constructors, the Factory or the
 * Prodleton, and the Prodleton can also rebuild one from an AST after checking its type, child
 * count and annotation names. Children are stored as possibly lazy objects, and each getter caches
 * its child on first demand. A decorated node reads its unparse and two locals from static
 * per-production tables, while evalForward turns those locals into a PthreadInhDcl over a list of
 * names.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

import common.Decorable;
/**
 * Propagates the threaded inherited attribute inh of a threaded pair (inh, syn) through the children
 * of the enclosing production that have both attributes, in signature order or reversed when rev
 * holds. All behaviour beyond unparse and two locals comes from the forward.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PpropagateThreadedInh extends silver.compiler.definition.core.NProductionStmt {
// Child indices used by getChild, getChildLazy and the context's childAsIs calls; they match the
// positional argument order of the constructors, constructDirect and Factory.
public static final int i_isCol = 0;
public static final int i_rev = 1;
public static final int i_inh = 2;
public static final int i_syn = 3;
public static final String[] childTypes = {null, null, null, null};
// The local count comes from the Init class and sizes every local table below, which getLocal and
// the related getters index by key.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh;
public static final String[] occurs_local = new String[num_local_attrs];
// These tables are static, so every node of this production shares them;
// initProductionAttributeDefinitions fills the unparse slot of synthesizedAttributes and two slots
// of localAttributes.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PpropagateThreadedInh(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
	// The location annotation is handed to the superclass, and isUniqueInvocation is passed
	// through; the shorter constructors default it to false and the origin to null.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_isCol = c_isCol;
	this.child_rev = c_rev;
	this.child_inh = c_inh;
	this.child_syn = c_syn;
}
public PpropagateThreadedInh(final NOriginInfo origin, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
	this(origin, false, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
}
public PpropagateThreadedInh(final boolean isUniqueInvocation, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
}
public PpropagateThreadedInh(final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
}

private Object child_isCol;
// Demands the stored value, which may be a thunk, and writes the result back so later calls skip
// evaluation; the cast throws ClassCastException if the value is not a Boolean.
public final Boolean getChild_isCol() {
	final Boolean result = (Boolean) Util.demand(child_isCol);
	child_isCol = result;
	return result;
}
private Object child_rev;
public final Boolean getChild_rev() {
	final Boolean result = (Boolean) Util.demand(child_rev);
	child_rev = result;
	return result;
}
private Object child_inh;
// The inh child arrives already decorated, so no decoration happens here, and every later call
// returns the same cached DecoratedNode.
public final DecoratedNode getChild_inh() {
	final DecoratedNode result = (DecoratedNode) Util.demand(child_inh);
	child_inh = result;
	return result;
}
private Object child_syn;
public final StringCatter getChild_syn() {
	final StringCatter result = (StringCatter) Util.demand(child_syn);
	child_syn = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces and caches the requested child; an index outside 0 to 3 yields null rather than an
	// error.
	switch (index) {
	case i_isCol: return getChild_isCol();
	case i_rev: return getChild_rev();
	case i_inh: return getChild_inh();
	case i_syn: return getChild_syn();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	// Returns the stored object without demanding it, so the result is a thunk until the matching
	// getter has run and the plain value after that.
	case i_isCol: return child_isCol;
	case i_rev: return child_rev;
	case i_inh: return child_inh;
	case i_syn: return child_syn;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a decoration site, whatever the index.
	return null;
}
@Override
public final int getNumberOfChildren() {
	// Counts four children; location is an annotation and is not included.
	return 4;
}
@Override
public Lazy getSynthesized(final int index) {
	// Reads the shared static table, so any slot not filled in initProductionAttributeDefinitions
	// gives null.
	return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}
@Override
public Node evalUndecorate(final DecoratedNode context) {
	// The node is its own undecorated form, whatever the context.
	return this;
}
@Override
public boolean hasForward() {
	// Always forwards, so attributes without an entry in the tables are taken from the tree
	// evalForward builds.
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
    // The forward is a PthreadInhDcl that gets isCol, the name of inh, syn and a list of names.
    // The rev child is not passed on and only decides the order of that list.
	return new PthreadInhDcl(
      false,
      context.childAsIsLazy(i_isCol),
      context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
      context.childAsIsLazy(i_syn),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        

        // Builds the name list lazily. map turns each string into a Name over the concatenation of
        // the lhs name, the child names and one final entry. For top::Expr ::= a::Expr b::Expr
        // c::String, where only a and b carry both attributes and no forward is declared, the list
        // is top, a, b, top. With rev it is top, b, a, top, and with a forward in scope the last
        // entry becomes forward.
        public final Object eval() {
          return ((((silver.core.Isilver_core_Functor_List)(new silver.core.Isilver_core_Functor_List())).getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
            

            public final Object eval() {
              // Partially applies the Name factory with argument 1 fixed to the decorated term's
              // location, leaving a one-argument function for map to apply to each string.
              return silver.compiler.definition.core.Pname.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                

                public final Object eval() {
                  return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              })});
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            

            public final Object eval() {
              // Appends the lhs-plus-children list to the one-element list built below, using the
              // List Semigroup instance built over Alt_List.
              return ((NodeFactory) (((((silver.core.Isilver_core_Semigroup_a0_a1)(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()))).getMember_append())))).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                

                public final Object eval() {
                  // Prepends lhsName, so the parent is always the first entry, ahead of the
                  // children.
                  return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_161_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    

                    public final Object eval() {
                      // The rev child is forced only when this tail is demanded: true reverses
                      // occursChildren, and false uses it as it stands.
                      return (((java.lang.Boolean  )context.childAsIs(i_rev)).booleanValue() ? (common.ConsCell)(silver.core.Preverse.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_162_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh))) : ((common.ConsCell  )context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_162_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh)));
                    }
                  }));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                

                public final Object eval() {
                  return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    

                    public final Object eval() {
                      // The last entry is the string forward when a value named forward is
                      // declared in this statement's env, and the lhs name otherwise.
                      return (!(silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        

                        public final Object eval() {
                          // Looks up the literal name forward in the env inherited by the
                          // production statement; an empty result means no forward is in scope.
                          return silver.compiler.definition.env.PgetValueDcl.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("forward"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                        }
                      }))).booleanValue() ? (new common.StringCatter("forward")) : ((common.StringCatter  )context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_161_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh)));
                    }
                  }), (common.ConsCell) common.ConsCell.nil);
                }
              }) }, null);
            }
          }) }, null));
        }
      }),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        

        public final Object eval() {
          // The forward gets the same location as the term this node was decorated from.
          return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })
    );
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	return "silver:compiler:extension:autoattr:propagateThreadedInh";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
static void initProductionAttributeDefinitions() {
	// Unparses as "propagate <inh>;"; isCol, rev and syn do not show up.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
		// The inh child is already decorated, so its QName unparse is read straight from childAsIs
		// without decorating it again.
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("propagate " + ((DecoratedNode) context.childAsIs(i_inh)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ";");
		}
	};
    // lhsName is the element name of the output in the frame's signature, for example top in
    // top::Expr ::= a::Expr. evalForward uses it as the first list entry and as the fallback last
    // entry.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_161_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each step decorates a term with no inherited attributes before reading its next
        // synthesized attribute, in the order frame, signature, outputElement, elementName.
        return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    };

    // occursChildren holds the names of the input elements kept by the filter below, in signature
    // order; evalForward reverses it when rev holds.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_162_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((((silver.core.Isilver_core_Functor_List)(new silver.core.Isilver_core_Functor_List())).getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<common.StringCatter>() {
          public final common.StringCatter invoke(final OriginContext originCtx, final Object[] lambda_97540_args, final Object[] annotations) {
    
            // Maps a signature element to its elementName, first decorating the element with no
            // inherited attributes.
            return (common.StringCatter  )((Decorable)Util.demandIndex(lambda_97540_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
          }

          // Reports the lambda's type as a one-argument function from NamedSignatureElement to
          // String.
          public final AppTypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
          }

          // Debug label that names the lambda.
          public final String toString() {
            return "lambda at silver:compiler:extension:autoattr:Threaded.sv:144:6";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          

          public final Object eval() {
            // The filter keeps, in input order, the elements for which every test in the predicate
            // holds.
            return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<java.lang.Boolean>() {
              public final java.lang.Boolean invoke(final OriginContext originCtx, final Object[] lambda_97541_args, final Object[] annotations) {
    
                // Four tests joined by short-circuit &&: the element's type is decorable in env,
                // it is not a unique decorated type, syn occurs on its type name, and inh occurs
                // on it. A false early test skips the later lookups, so the inh lookup runs only
                // for decorable, non-unique elements that have syn.
                return ((java.lang.Boolean)(silver.compiler.definition.env.PisDecorable.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  

                  public final Object eval() {
                    return ((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))) && !((java.lang.Boolean  )((Decorable)((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() && !(silver.core.Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  

                  public final Object eval() {
                    // Inh is looked up by the fullName from the QName lookup. Syn is looked up by
                    // the raw string as given.
                    return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, context.childAsIsLazy(i_syn), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      

                      public final Object eval() {
                        // The type name of the element's type is the key for the occurs lookup;
                        // the same chain is recomputed for the inh test below.
                        return ((Decorable)((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }
                    }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }
                }))).booleanValue() && !(silver.core.Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  

                  public final Object eval() {
                    return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      

                      public final Object eval() {
                        // This fails on evaluation if inh does not resolve to an attribute. Since
                        // the filter is lazy, that failure only shows up once occursChildren is
                        // demanded.
                        return ((common.DecoratedNode)((common.DecoratedNode)context.childDecorated(i_inh)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      

                      public final Object eval() {
                        // This is the same typeName chain as in the syn test, recomputed here for
                        // the inh lookup.
                        return ((Decorable)((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }
                    }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }
                }))).booleanValue());
              }

              // Reports the predicate's type as a one-argument function from NamedSignatureElement
              // to Boolean.
              public final AppTypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
              }

              public final String toString() {
                return "lambda at silver:compiler:extension:autoattr:Threaded.sv:146:8";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              

              public final Object eval() {
                // The filtered list is the inputElements of the frame's signature, that is, the
                // children of the enclosing production in declared order.
                return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
              }
            }));
          }
        }) }, null));
      }
    };

}
// Single shared Prodleton, returned by getProdleton for every node.
public static final RTTIManager.Prodleton<PpropagateThreadedInh> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateThreadedInh> {
	@Override
	public PpropagateThreadedInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled; the annotation reify below reads
		// annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		// Fails when the requested type cannot unify with ProductionStmt, for example when an AST
		// of this production is reified at another nonterminal type.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateThreadedInh AST.");
		}
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected 4 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals compares length and order, so only the single name silver:core:location is
		// accepted; no annotations, or any extra name, is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateThreadedInh expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_isCol;
		try {
			// Each child is reified against its declared type; a failure is rewrapped with the
			// production name, child name, child count and child index, so the trace shows which
			// child failed.
			c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "isCol", 4, 0, e);
		}
		final Object c_rev;
		try {
			c_rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "rev", 4, 1, e);
		}
		final Object c_inh;
		try {
			// inh is reified as a decorated QName, matching the Decorated! type in the signature.
			c_inh = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "inh", 4, 2, e);
		}
		final Object c_syn;
		try {
			c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "syn", 4, 3, e);
		}
		final Object a_silver_core_location;
		try {
			// An annotation failure gets its own trace exception, naming the annotation instead of
			// a child index.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedInh", "silver:core:location", e);
		}
		// Built through the five-argument constructor, so the origin is null and
		// isUniqueInvocation is false.
		return new PpropagateThreadedInh(c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
	}
	@Override
	public PpropagateThreadedInh constructDirect(final Object[] children, final Object[] annos) {
		// Children are positional in the order isCol, rev, inh, syn, and annos holds only
		// location.
		return new PpropagateThreadedInh(children[0], children[1], children[2], children[3], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateThreadedInh";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
		return silver.compiler.definition.core.NProductionStmt.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Readable signature of the production, where Decorated! marks inh as a unique decorated
		// QName.
		return "top::ProductionStmt ::= isCol::Boolean rev::Boolean inh::Decorated! QName syn::String ";
	}
	@Override
	public int getChildCount() {
		return 4;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return silver.compiler.definition.core.NProductionStmt.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PpropagateThreadedInh> getProdleton() {
	return prodleton;
}
// The production in NodeFactory form, so it can be invoked or partially applied like other
// function values.
public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
	@Override
	public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Uses the same positional mapping as constructDirect; originCtx is not used.
		return new PpropagateThreadedInh(children[0], children[1], children[2], children[3], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type: a function with four positional arguments plus the location annotation,
		// applied in turn to Boolean, Boolean, Decorated QName, String and Location, giving
		// ProductionStmt.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:propagateThreadedInh";
	}
}
}
